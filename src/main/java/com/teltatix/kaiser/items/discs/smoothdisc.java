/*
 * On a server-side right-click, swaps itself for one SMOOTH item, but only when the player has
 * completed neither the "kaiser:esp/root" nor the "kaiser:devil/root" advancement. Otherwise the
 * item stays and the base Item result is returned.
 */
package com.teltatix.kaiser.items.discs;

import com.teltatix.kaiser.Kaiser;
import com.teltatix.kaiser.items.ModItems;

import java.util.Objects;

import net.minecraft.advancements.AdvancementManager;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class smoothdisc extends Item {

    /**
     * Holds the group reference as read at class initialisation, not a live link to
     * Kaiser.setup.itemGroup.
     */
    public static ItemGroup creativeTab = Kaiser.setup.itemGroup;

    public smoothdisc() {
        super(new Item.Properties().func_200917_a(1).func_200916_a(Kaiser.setup.itemGroup));
        setRegistryName("smoothdisc");
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
		// Advancement data lives on the server. Skipping the client makes the cast to
		// ServerPlayerEntity hold.
		if (world.field_72995_K)
			return super.func_77659_a(world, player, hand);
		// If an advancement name is not loaded, requireNonNull throws a NullPointerException
		// before the stack is touched.
		AdvancementManager manager = world.func_73046_m().func_191949_aK();
		//check esp
		AdvancementProgress espRoot = ((ServerPlayerEntity) player).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:esp/root"))));
		//check demon
		AdvancementProgress devilRoot = ((ServerPlayerEntity) player).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:devil/root"))));
		// The swap needs both roots to be incomplete. A player who has finished either one keeps
		// the disc.
		if (!espRoot.func_192105_a() && !devilRoot.func_192105_a()) {
			// Setting the count to 0 empties the whole held stack. With a maximum stack size of 1,
			// this is the same as removing one item.
			player.func_184586_b(hand).func_190920_e(0);
			player.func_191521_c(new ItemStack(ModItems.SMOOTH, 1));
		}
		// Returned whether or not the swap happened, so the caller sees the base Item result in
		// both cases.
		return super.func_77659_a(world, player, hand);
	}

}
