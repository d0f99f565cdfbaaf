// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.item;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.world.World;

public class ArrowItem extends Item {
    public ArrowItem(Properties properties) { super(properties); }

    public AbstractArrowEntity func_200887_a(World world, ItemStack stack, LivingEntity shooter) { return new ArrowEntity(world, shooter); }
}
