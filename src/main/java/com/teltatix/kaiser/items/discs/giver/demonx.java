/*
 * Defines a single-stack item whose func_77663_a does nothing on the client side. On the server it
 * sets its own stack's count to 0 when a player carries it, and calls func_174812_G on any other
 * entity carrying it.
 */
package com.teltatix.kaiser.items.discs.giver;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class demonx extends Item {

    public static ItemGroup creativeTab = com.teltatix.kaiser.Kaiser.setup.itemGroup;

    public demonx() {

        // Built with func_200917_a(1) and the mod's item group, read from Kaiser.setup.itemGroup
        // at construction.
        super(new Properties().func_200917_a(1).func_200916_a(com.teltatix.kaiser.Kaiser.setup.itemGroup));
        // Registered as "crescendo", not after the class name.
        this.setRegistryName("crescendo");
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entityIn, int itemSlot, boolean isSelected) {

        if (world.field_72995_K)
            return;

        if (entityIn instanceof PlayerEntity) {
            // Remove this item from the player's inventory slot
            stack.func_190920_e(0);

        } else {

            // Any other entity holding this item is killed
            entityIn.func_174812_G();

        }
    }
}
