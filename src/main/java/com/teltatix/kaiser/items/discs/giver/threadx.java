/*
 * Defines a single-stack item whose func_77663_a does nothing on the client side. On the server it
 * replaces a player's stack of itself with one ModItems.DISC_ICON, and calls func_174812_G on any
 * non-player carrying it.
 */
package com.teltatix.kaiser.items.discs.giver;

import com.teltatix.kaiser.items.ModItems;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class threadx extends Item {

    public static ItemGroup creativeTab = com.teltatix.kaiser.Kaiser.setup.itemGroup;

    public threadx() {

        super(new Properties().func_200917_a(1).func_200916_a(com.teltatix.kaiser.Kaiser.setup.itemGroup));
        // Registered as "thread", not after the class name.
        this.setRegistryName("thread");
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entityIn, int itemSlot, boolean isSelected) {

        if (world.field_72995_K)
            return;

        if (entityIn instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) entityIn;
            // Swap this item for a disc icon
            stack.func_190920_e(0);
            // One DISC_ICON is handed over through func_191521_c per swap, matching the
            // single-item stack whose count was just set to 0.
            player.func_191521_c(new ItemStack(ModItems.DISC_ICON, 1));
        } else {

            // Any other entity holding this item is killed
            entityIn.func_174812_G();

        }
    }
}
