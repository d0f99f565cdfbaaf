// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class ItemEntity extends Entity {
    public ItemEntity(EntityType<? extends ItemEntity> type, World world) { super(type, world); }
}
