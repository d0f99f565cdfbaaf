// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

/** Gives its effects to living entities within 3 blocks, every tick for 600 ticks. */
public class AreaEffectCloudEntity extends Entity {
    private final List<EffectInstance> effects = new ArrayList<>();

    public AreaEffectCloudEntity(World world, double x, double y, double z) {
        super(EntityType.field_200788_b, world);
        func_70107_b(x, y, z);
    }

    public void func_184496_a(EffectInstance effect) { effects.add(effect); }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (field_70173_aa >= 600) {
            func_70106_y();
            return;
        }
        double x = func_226277_ct_(), y = func_226278_cu_(), z = func_226281_cx_();
        for (Entity entity : field_70170_p.func_72839_b(this, new AxisAlignedBB(x - 3, y - 3, z - 3, x + 3, y + 3, z + 3))) {
            // Distance is measured here in three dimensions from the cloud's point, while vanilla
            // compares only the horizontal distance with the cloud's radius.
            if (entity instanceof LivingEntity && entity.func_213303_ch().func_72438_d(func_213303_ch()) <= 3.0D)
                for (EffectInstance effect : effects) ((LivingEntity) entity).func_195064_c(new EffectInstance(effect));
        }
    }

    @Override public String toString() { return "minecraft:area_effect_cloud#" + func_145782_y() + " at " + func_213303_ch() + " " + effects; }
}
