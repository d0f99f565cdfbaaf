// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.entity.item;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.projectile.ProjectileItemEntity;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.world.World;

public class EnderPearlEntity extends ProjectileItemEntity {
    public EnderPearlEntity(EntityType<? extends EnderPearlEntity> type, World world) { super(type, world); }

    @Override
    protected Item func_213885_i() { return Items.field_151079_bi; }
}
