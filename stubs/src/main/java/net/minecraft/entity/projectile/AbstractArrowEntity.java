// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

/** An arrow: gravity 0.05; a living entity it enters takes ceil(speed x damage); a block stops it. */
public abstract class AbstractArrowEntity extends ProjectileEntity {
    public PickupStatus field_70251_a = PickupStatus.DISALLOWED;
    private double damage = 2.0D;
    private boolean inGround;

    protected AbstractArrowEntity(EntityType<? extends AbstractArrowEntity> type, World world) { super(type, world); }

    protected AbstractArrowEntity(EntityType<? extends AbstractArrowEntity> type, LivingEntity shooter, World world) {
        this(type, world);
        func_70107_b(shooter.func_226277_ct_(), shooter.func_174824_e(1.0F).field_72448_b - 0.1D, shooter.func_226281_cx_());
        func_212361_a(shooter);
        if (shooter instanceof PlayerEntity) field_70251_a = PickupStatus.ALLOWED;
    }

    public void func_70239_b(double damage) { this.damage = damage; }
    public double func_70242_d() { return damage; }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (!inGround) move(0.05D);
    }

    @Override
    protected void func_70227_a(RayTraceResult result) {
        if (result instanceof EntityRayTraceResult) {
            // No critical-arrow bonus or punch knockback is added, unlike Minecraft.
            int amount = (int) Math.ceil(func_213322_ci().func_72433_c() * damage);
            ((EntityRayTraceResult) result).func_216348_a().func_70097_a(new DamageSource("arrow", func_234616_v_()), amount);
            func_70106_y();
        } else {
            func_213293_j(0, 0, 0);
            inGround = true;
        }
    }

    public enum PickupStatus { DISALLOWED, ALLOWED, CREATIVE_ONLY }
}
