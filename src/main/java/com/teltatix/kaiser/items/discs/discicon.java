/*
 * Removes itself on every inventory tick on the server. When a player carries it, its stack is
 * emptied; any other entity that ticks it is killed.
 */
package com.teltatix.kaiser.items.discs;

import com.teltatix.kaiser.Kaiser;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class discicon extends Item {

    public static ItemGroup creativeTab = Kaiser.setup.itemGroup;

    public discicon() {
        super(new Item.Properties().func_200917_a(1).func_200916_a(Kaiser.setup.itemGroup));
        setRegistryName("disc");
    }

    @Override
    public void func_77663_a(ItemStack stack, World world,
				Entity entity, int itemSlot, boolean isSelected) {
		// On the client the method returns without acting, so removal is always decided by the
		// server.
		if (world.field_72995_K)
			return;

		if (entity instanceof PlayerEntity) {
			// Setting the count to 0 empties this stack, so it never stays in a player's inventory
			// past one tick.
			stack.func_190920_e(0);
		} else {
			// A non-player holder is killed through its kill-command handler instead of having the
			// stack emptied.
			entity.func_174812_G();
		}
	}
    
}
