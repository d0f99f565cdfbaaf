// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.entity;

import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.util.ITeleporter;

/** Position, motion and flags only: no physics, except where a subclass says so. */
public abstract class Entity {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    private final EntityType<?> type;
    private final int entityId = NEXT_ID.incrementAndGet();
    protected UUID entityUniqueID = UUID.randomUUID();
    public World field_70170_p;
    public final Random field_70146_Z = new Random();
    public volatile boolean field_70128_L;
    public float field_70143_R;
    public volatile int field_70173_aa;
    public float field_70125_A;
    public float field_70177_z;
    protected float eyeHeight;
    private volatile double posX, posY, posZ;
    private volatile Vector3d motion = new Vector3d(0, 0, 0);
    private volatile boolean invulnerable, noGravity, invisible, glowing, onGround;
    private int fire;
    private int air = 300;
    private Entity ridingEntity;

    public Entity(EntityType<?> type, World world) {
        this.type = type;
        this.field_70170_p = world;
    }

    public int func_145782_y() { return entityId; }
    public UUID func_110124_au() { return entityUniqueID; }
    public World func_130014_f_() { return field_70170_p; }
    public MinecraftServer func_184102_h() { return field_70170_p.func_73046_m(); }

    public double func_226277_ct_() { return posX; }
    public double func_226278_cu_() { return posY; }
    public double func_226281_cx_() { return posZ; }
    public Vector3d func_213303_ch() { return new Vector3d(posX, posY, posZ); }

    public void func_70107_b(double x, double y, double z) {
        posX = x;
        posY = y;
        posZ = z;
    }

    public void func_70634_a(double x, double y, double z) { func_70107_b(x, y, z); }

    public Vector3d func_213322_ci() { return motion; }
    public void func_213317_d(Vector3d motion) { this.motion = motion; }
    public void func_213293_j(double x, double y, double z) { func_213317_d(new Vector3d(x, y, z)); }

    /** The unit vector of the pitch and yaw: yaw 0 faces +Z, pitch 90 faces down. */
    public Vector3d func_70040_Z() {
        double pitch = Math.toRadians(field_70125_A), yaw = Math.toRadians(field_70177_z);
        return new Vector3d(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Vector3d func_174824_e(float partialTicks) { return func_213303_ch().func_72441_c(0, eyeHeight, 0); }

    /** The box the entity fills: its type's width around its feet, its height above them. */
    public AxisAlignedBB func_174813_aQ() {
        double w = type.width / 2;
        return new AxisAlignedBB(posX - w, posY, posZ - w, posX + w, posY + type.height, posZ + w);
    }

    public void func_184224_h(boolean invulnerable) { this.invulnerable = invulnerable; }
    public boolean func_190530_aW() { return invulnerable; }
    public void func_189654_d(boolean noGravity) { this.noGravity = noGravity; }
    public boolean func_189652_ae() { return noGravity; }
    public void func_82142_c(boolean invisible) { this.invisible = invisible; }
    public boolean func_82150_aj() { return invisible; }
    public void func_184195_f(boolean glowing) { this.glowing = glowing; }
    public boolean func_225510_bt_() { return glowing; }
    public int func_223314_ad() { return fire; }
    public void func_241209_g_(int ticks) { fire = ticks; }
    public int func_70086_ai() { return air; }
    public void func_70050_g(int air) { this.air = air; }
    public boolean func_233570_aj_() { return onGround; }
    public void func_230245_c_(boolean onGround) { this.onGround = onGround; }
    public boolean func_184218_aH() { return ridingEntity != null; }
    public void func_184210_p() { ridingEntity = null; }

    public boolean func_70089_S() { return !field_70128_L; }
    public void func_70106_y() { field_70128_L = true; }
    public void func_174812_G() { func_70106_y(); }

    /** Only living entities take damage; this one is merely not invulnerable to it. */
    public boolean func_70097_a(DamageSource source, float amount) { return false; }

    /**
     * Only the age counter and the fire timer advance here; vanilla's tick also moves the entity,
     * hurts it while it burns, and handles air and portals.
     */
    public void func_70071_h_() {
        field_70173_aa++;
        if (fire > 0) fire--;
    }

    /** There is one dimension: the entity stays where it is. */
    public Entity changeDimension(ServerWorld world, ITeleporter teleporter) { return this; }

    @Override public String toString() { return type.getRegistryName() + "#" + entityId + " at " + func_213303_ch(); }
}
