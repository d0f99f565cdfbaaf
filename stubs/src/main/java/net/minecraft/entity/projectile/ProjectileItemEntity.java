// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Item;
import net.minecraft.world.World;

/** A thrown item: gravity 0.03 a tick. */
public abstract class ProjectileItemEntity extends ProjectileEntity {
    public ProjectileItemEntity(EntityType<? extends ProjectileItemEntity> type, World world) { super(type, world); }

    public ProjectileItemEntity(EntityType<? extends ProjectileItemEntity> type, double x, double y, double z, World world) {
        this(type, world);
        func_70107_b(x, y, z);
    }

    public ProjectileItemEntity(EntityType<? extends ProjectileItemEntity> type, LivingEntity thrower, World world) {
        this(type, thrower.func_226277_ct_(), thrower.func_174824_e(1.0F).field_72448_b - 0.1D, thrower.func_226281_cx_(), world);
        func_212361_a(thrower);
    }

    protected abstract Item func_213885_i();

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        move(0.03D);
    }
}
