// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.entity.projectile;

import java.util.Random;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

/** Something thrown or shot: it moves by its motion each tick and stops at what it enters. */
public abstract class ProjectileEntity extends Entity {
    private volatile Entity owner;

    protected ProjectileEntity(EntityType<? extends ProjectileEntity> type, World world) { super(type, world); }

    public void func_212361_a(Entity shooter) { owner = shooter; }
    public Entity func_234616_v_() { return owner; }

    /** Sets off along a heading at a speed, spread by the inaccuracy. */
    public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy) {
        Random rand = field_70146_Z;
        double length = Math.sqrt(x * x + y * y + z * z);
        Vector3d motion = new Vector3d(x / length + rand.nextGaussian() * 0.0075D * inaccuracy, y / length + rand.nextGaussian() * 0.0075D * inaccuracy,
                z / length + rand.nextGaussian() * 0.0075D * inaccuracy).func_186678_a(velocity);
        func_213317_d(motion);
        field_70177_z = (float) Math.toDegrees(Math.atan2(-motion.field_72450_a, motion.field_72449_c));
        field_70125_A = (float) Math.toDegrees(Math.atan2(-motion.field_72448_b, Math.sqrt(motion.field_72450_a * motion.field_72450_a + motion.field_72449_c * motion.field_72449_c)));
    }

    public void func_234612_a_(Entity shooter, float pitch, float yaw, float pitchOffset, float velocity, float inaccuracy) {
        double radPitch = Math.toRadians(pitch), radYaw = Math.toRadians(yaw);
        // The shooter argument goes unused, unlike Minecraft, which adds the shooter's horizontal
        // motion to the projectile's, and its vertical motion too when the shooter is off the
        // ground.
        func_70186_c(-Math.sin(radYaw) * Math.cos(radPitch), -Math.sin(Math.toRadians(pitch + pitchOffset)), Math.cos(radYaw) * Math.cos(radPitch), velocity, inaccuracy);
    }

    protected void func_70227_a(RayTraceResult result) {
    }

    /** Moves one tick along the motion; on the first block or living entity (not the owner) in the way, stops there and calls the impact. */
    protected RayTraceResult move(double gravity) {
        Vector3d from = func_213303_ch(), to = from.func_72441_c(func_213322_ci().field_72450_a, func_213322_ci().field_72448_b, func_213322_ci().field_72449_c);
        RayTraceResult hit = field_70170_p.func_217299_a(new RayTraceContext(from, to, RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, this));
        double nearest = hit.func_216346_c() == RayTraceResult.Type.MISS ? 1 : from.func_72438_d(hit.func_216347_e()) / Math.max(1e-9, from.func_72438_d(to));
        AxisAlignedBB swept = new AxisAlignedBB(from.field_72450_a, from.field_72448_b, from.field_72449_c, to.field_72450_a, to.field_72448_b, to.field_72449_c);
        for (Entity entity : field_70170_p.func_72839_b(this, new AxisAlignedBB(swept.field_72340_a - 1, swept.field_72338_b - 2, swept.field_72339_c - 1, swept.field_72336_d + 1, swept.field_72337_e + 1, swept.field_72334_f + 1))) {
            // Only living entities other than the owner can be hit, unlike Minecraft, which also
            // hits other collidable entities and can hit the owner once the projectile has left
            // it.
            if (!(entity instanceof LivingEntity) || entity == owner || !entity.func_70089_S()) continue;
            double t = entity.func_174813_aQ().clip(from, to);
            if (t >= 0 && t <= nearest) {
                nearest = t;
                hit = new EntityRayTraceResult(entity);
            }
        }
        if (hit.func_216346_c() == RayTraceResult.Type.MISS) {
            func_70107_b(to.field_72450_a, to.field_72448_b, to.field_72449_c);
            func_213293_j(func_213322_ci().field_72450_a * 0.99D, func_213322_ci().field_72448_b * 0.99D - gravity, func_213322_ci().field_72449_c * 0.99D);
            if (to.field_72448_b < -64) func_70106_y();
            return hit;
        }
        Vector3d stop = from.func_72441_c((to.field_72450_a - from.field_72450_a) * nearest, (to.field_72448_b - from.field_72448_b) * nearest, (to.field_72449_c - from.field_72449_c) * nearest);
        func_70107_b(stop.field_72450_a, stop.field_72448_b, stop.field_72449_c);
        func_70227_a(hit);
        return hit;
    }
}
