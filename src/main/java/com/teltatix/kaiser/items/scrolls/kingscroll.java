/*
 * Sets func_184224_h(true) on the user, schedules func_184224_h(false) through
 * functions.setTimeout with argument 5000, and takes 12 health. Use is refused where field_72995_K
 * is set, when devil/root, esp/thread or esp/smooth is done, or at 12 health or less.
 */
package com.teltatix.kaiser.items.scrolls;

import com.teltatix.kaiser.Kaiser;
import com.teltatix.kaiser.functions;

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

public class kingscroll extends Item {
    public static ItemGroup creativeTab = Kaiser.setup.itemGroup;
    public kingscroll(){
        super(new Item.Properties()
                .func_200917_a(1)
                .func_200916_a(Kaiser.setup.itemGroup));
        setRegistryName("kingscroll");
    }
    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        if (world.field_72995_K) {
            return super.func_77659_a(world, player, hand);
        }
        AdvancementManager manager = world.func_73046_m().func_191949_aK();
        AdvancementProgress devilRoot = Objects.requireNonNull(world.func_73046_m().func_184103_al().func_177451_a(player.func_110124_au())).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:devil/root"))));
        AdvancementProgress espThread = ((ServerPlayerEntity) player).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:esp/thread"))));
        AdvancementProgress espSmooth = ((ServerPlayerEntity) player).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:esp/smooth"))));
        if (devilRoot.func_192105_a() || espThread.func_192105_a() || espSmooth.func_192105_a()) {
            return super.func_77659_a(world, player, hand);
        }
        if (player.func_110143_aJ()<=12) return super.func_77659_a(world,player,hand);
        player.func_184224_h(true);
        // The callback writes false rather than a saved value, so the flag ends false whatever it
        // was before use. Unlike chronoscroll's callback, it checks nothing about the player
        // first.
        functions.setTimeout(() -> {
            player.func_184224_h(false);
        }, 5000);
        // Health drops after the flag is set, for example from 20 to 8.
        player.func_70606_j(player.func_110143_aJ()-12f);
        return super.func_77659_a(world, player, hand);
    }
}
