/*
 * On a server-side right-click, grants a fixed set of advancement criteria across the esp, devil
 * and sage trees, then uses up one item from the held stack. Each advancement is looked up by name
 * from the server's advancement manager. Objects.requireNonNull turns a missing advancement into a
 * NullPointerException that stops the method partway. Criteria granted before that point stay
 * granted, and the item is not consumed. Unlike the single-item discs, this item stacks to 64.
 */
package com.teltatix.kaiser.items.discs;

import com.teltatix.kaiser.Kaiser;

import java.util.Objects;

import net.minecraft.advancements.AdvancementManager;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class exile extends Item {

    public static ItemGroup creativeTab = Kaiser.setup.itemGroup;

    public exile() {
        super(new Item.Properties().func_200917_a(64).func_200916_a(Kaiser.setup.itemGroup));
        setRegistryName("exile");
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
		// Client calls return the base result without granting anything. The guard also keeps the
		// casts to ServerPlayerEntity valid, since only the server holds advancement progress.
		if (world.field_72995_K)
			return super.func_77659_a(world, player, hand);
		// Each call grants one named criterion on one advancement. For example, "kaiser:esp/root"
		// gets "use_disc" and "kaiser:devil/root" gets "eat_heart"; these are the roots whose
		// completion demonheart, smoothdisc and threaddisc check. For the sage entries, the player
		// is fetched again from the server's player list by UUID instead of being cast directly.
		// If no online player has that UUID, requireNonNull throws there.
		AdvancementManager manager = world.func_73046_m().func_191949_aK();
		((ServerPlayerEntity) player).func_192039_O().func_192744_b(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:esp/root"))), "use_disc");
		((ServerPlayerEntity) player).func_192039_O().func_192744_b(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:esp/thread"))), "threadx");
		((ServerPlayerEntity) player).func_192039_O().func_192744_b(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:esp/smooth"))), "smoothx");
		((ServerPlayerEntity) player).func_192039_O().func_192744_b(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:devil/root"))), "eat_heart");
		((ServerPlayerEntity) player).func_192039_O().func_192744_b(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:devil/brand"))), "trig");
		((ServerPlayerEntity) Objects.requireNonNull(world.func_73046_m().func_184103_al().func_177451_a(player.func_110124_au()))).func_192039_O().func_192744_b(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:sage/root"))), "read_scroll");
		((ServerPlayerEntity) Objects.requireNonNull(world.func_73046_m().func_184103_al().func_177451_a(player.func_110124_au()))).func_192039_O().func_192744_b(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:sage/obedience"))), "read_scroll");
		((ServerPlayerEntity) Objects.requireNonNull(world.func_73046_m().func_184103_al().func_177451_a(player.func_110124_au()))).func_192039_O().func_192744_b(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:sage/sealing"))), "read_scroll");
		((ServerPlayerEntity) Objects.requireNonNull(world.func_73046_m().func_184103_al().func_177451_a(player.func_110124_au()))).func_192039_O().func_192744_b(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:sage/summon"))), "read_scroll");
		((ServerPlayerEntity) Objects.requireNonNull(world.func_73046_m().func_184103_al().func_177451_a(player.func_110124_au()))).func_192039_O().func_192744_b(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:sage/weapon"))), "read_scroll");
		((ServerPlayerEntity) Objects.requireNonNull(world.func_73046_m().func_184103_al().func_177451_a(player.func_110124_au()))).func_192039_O().func_192744_b(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:sage/transfer"))), "read_scroll");
		((ServerPlayerEntity) Objects.requireNonNull(world.func_73046_m().func_184103_al().func_177451_a(player.func_110124_au()))).func_192039_O().func_192744_b(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:sage/cancel"))), "read_scroll");
		((ServerPlayerEntity) Objects.requireNonNull(world.func_73046_m().func_184103_al().func_177451_a(player.func_110124_au()))).func_192039_O().func_192744_b(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:sage/tutelage"))), "read_scroll");
		((ServerPlayerEntity) Objects.requireNonNull(world.func_73046_m().func_184103_al().func_177451_a(player.func_110124_au()))).func_192039_O().func_192744_b(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:sage/transcription"))), "read_scroll");
		// Only reached after every grant has succeeded. A stack of 64 becomes 63; an exception
		// above leaves it at 64.
		player.func_184586_b(hand).func_190918_g(1);
		// The result comes from the base Item after all side effects have been applied.
		return super.func_77659_a(world, player, hand);
	}
    
}
