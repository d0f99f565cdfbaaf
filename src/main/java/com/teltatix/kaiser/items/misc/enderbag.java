/*
 * Opens the player's ender chest inventory from anywhere when the item is right-clicked, in a
 * chest screen titled with the "container.enderchest" key.
 */
package com.teltatix.kaiser.items.misc;

import com.teltatix.kaiser.Kaiser;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EnderChestInventory;
import net.minecraft.inventory.container.ChestContainer;
import net.minecraft.inventory.container.SimpleNamedContainerProvider;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.Stats;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class enderbag extends Item{
    public enderbag(){super(new Item.Properties().
            func_200917_a(1).func_200916_a(Kaiser.setup.itemGroup));
        setRegistryName("enderbag");}

    /**
     * Has no side check, so it runs on both client and server, and it records a stat on every use.
     */
    @Override public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
            EnderChestInventory enderchestinventory = player.func_71005_bN();
            // Passing null leaves the inventory bound to no placed block entity, since this view
            // is opened without one.
            enderchestinventory.func_146031_a(null);
            // The provider wraps the player's own ender chest inventory, so items moved here are
            // the same ones any ender chest shows.
            player.func_213829_a(new SimpleNamedContainerProvider((id, inventory, playerEntity)
                        -> ChestContainer.func_216992_a(id, inventory, enderchestinventory)
                    , new TranslationTextComponent("container.enderchest")));
            player.func_195066_a(Stats.field_188090_X);
            return super.func_77659_a(world, player, hand);}}
