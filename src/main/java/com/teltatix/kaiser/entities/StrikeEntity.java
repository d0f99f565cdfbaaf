package com.teltatix.kaiser.entities;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

/**
 * The entity of ModEntities.STRIKE. Nothing spawns it yet.
 */
public class StrikeEntity extends Entity {
    public StrikeEntity(EntityType<StrikeEntity> entityType, World world) {
        super(entityType, world);
    }
}
