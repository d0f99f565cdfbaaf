// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.world;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;

/**
 * Living entities within 2 x size, but the exploder, take (1 - distance / (2 x size)) x 7 x 2 x size + 1;
 * blocks within size become air unless the mode is NONE; with fire, the air there burns.
 */
public class Explosion {
    private final World world;
    private final Entity exploder;
    private final Vector3d center;
    private final float size;
    private final boolean causesFire;
    private final Mode mode;

    public Explosion(World world, Entity exploder, double x, double y, double z, float size, boolean causesFire, Mode mode) {
        this.world = world;
        this.exploder = exploder;
        this.center = new Vector3d(x, y, z);
        this.size = size;
        this.causesFire = causesFire;
        this.mode = mode;
    }

    /**
     * Damages entities, clears blocks and lights fire in this one call, unlike the game. There,
     * this call only damages and pushes entities and collects the blocks, and a second call breaks
     * them. This stub pushes nothing.
     */
    public void func_77278_a() {
        double reach = size * 2.0D;
        AxisAlignedBB box = new AxisAlignedBB(center.field_72450_a - reach, center.field_72448_b - reach, center.field_72449_c - reach,
                center.field_72450_a + reach, center.field_72448_b + reach, center.field_72449_c + reach);
        for (Entity entity : world.func_72839_b(exploder, box)) {
            double distance = entity.func_213303_ch().func_72438_d(center);
            if (entity instanceof LivingEntity && distance <= reach)
                entity.func_70097_a(DamageSource.func_94539_a(exploder), (float) ((1.0D - distance / reach) * 7.0D * reach + 1.0D));
        }
        if (mode == Mode.NONE && !causesFire) return;
        int r = (int) Math.ceil(size);
        BlockPos origin = new BlockPos(center);
        for (int dx = -r; dx <= r; dx++)
            for (int dy = -r; dy <= r; dy++)
                for (int dz = -r; dz <= r; dz++) {
                    BlockPos pos = origin.func_177982_a(dx, dy, dz);
                    if (new Vector3d(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D).func_72438_d(center) > size) continue;
                    if (mode != Mode.NONE) world.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
                    if (causesFire && world.func_180495_p(pos).func_196958_f()) world.func_175656_a(pos, Blocks.field_150480_ab.func_176223_P());
                }
    }

    public enum Mode { NONE, BREAK, DESTROY }
}
