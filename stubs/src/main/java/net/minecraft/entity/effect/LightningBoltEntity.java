// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.entity.effect;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

/** On its first tick: 5 damage and 8 s of fire to living entities within 3 blocks; then gone. */
public class LightningBoltEntity extends Entity {
    public LightningBoltEntity(EntityType<? extends LightningBoltEntity> type, World world) { super(type, world); }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        double x = func_226277_ct_(), y = func_226278_cu_(), z = func_226281_cx_();
        for (Entity entity : field_70170_p.func_72839_b(this, new AxisAlignedBB(x - 3, y - 3, z - 3, x + 3, y + 6, z + 3))) {
            if (entity instanceof LivingEntity && entity.func_213303_ch().func_72438_d(func_213303_ch()) <= 3.0D) {
                entity.func_70097_a(DamageSource.field_180137_b, 5.0F);
                entity.func_241209_g_(160);
            }
        }
        func_70106_y();
    }
}
