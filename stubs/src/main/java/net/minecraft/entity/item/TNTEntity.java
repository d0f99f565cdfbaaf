// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

/** Primed TNT: 80 ticks, then a strength 4 explosion that breaks blocks, then gone. */
public class TNTEntity extends Entity {
    private int fuse = 80;
    private LivingEntity tntPlacedBy;

    public TNTEntity(EntityType<? extends TNTEntity> type, World world) { super(type, world); }

    public TNTEntity(World world, double x, double y, double z, LivingEntity igniter) {
        this(EntityType.field_200735_aa, world);
        func_70107_b(x, y, z);
        this.tntPlacedBy = igniter;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (--fuse <= 0) {
            func_70106_y();
            if (!field_70170_p.field_72995_K) func_70515_d();
        }
    }

    protected void func_70515_d() {
        field_70170_p.func_217385_a(this, func_226277_ct_(), func_226278_cu_() + 0.0625D, func_226281_cx_(), 4.0F, Explosion.Mode.BREAK);
    }

    public LivingEntity func_94083_c() { return tntPlacedBy; }
}
