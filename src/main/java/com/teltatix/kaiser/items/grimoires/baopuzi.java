/*
 * Implements a grimoire that, on the server, replaces itself with a daemonology book while a
 * player who has completed the devil root holds it selected. On use it applies a short status
 * effect, unless the player has the devil root, esp thread or esp smooth. The cooldown is set
 * before those checks, so a refused use still has to wait it out.
 */
package com.teltatix.kaiser.items.grimoires;

import com.teltatix.kaiser.Kaiser;
import com.teltatix.kaiser.items.ModItems;

import java.util.Objects;

import net.minecraft.advancements.AdvancementManager;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class baopuzi extends Item {

    public static ItemGroup creativeTab = Kaiser.setup.itemGroup;

    public baopuzi(){
        super(new Item.Properties().func_200917_a(1).func_200916_a(Kaiser.setup.itemGroup));
        setRegistryName("baopuzi");
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected) {
        if (world.field_72995_K) return;
        // Only the selected stack of a player is checked; a copy sitting elsewhere in the
        // inventory is left alone until selected.
        if (entity instanceof PlayerEntity && isSelected){
            PlayerEntity player = ((PlayerEntity) entity);
            AdvancementManager manager = world.func_73046_m().func_191949_aK();
            AdvancementProgress devilRoot = ((ServerPlayerEntity)Objects.requireNonNull(world.func_73046_m().func_184103_al().func_177451_a(player.func_110124_au()))).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:devil/root"))));
            // The book goes to the off hand when this exact stack instance is there, otherwise to
            // the main hand; == compares instances, not item types.
            if (devilRoot.func_192105_a()) player.func_184611_a(player.func_184592_cb() == stack ? Hand.OFF_HAND : Hand.MAIN_HAND, new ItemStack(ModItems.DAEMONOLOGY,1));
        }
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        if (world.field_72995_K) return super.func_77659_a(world, player, hand);
        // The 350-tick cooldown (17.5 seconds at 20 ticks per second) starts before the
        // advancement checks, so it applies even when the effect is refused.
        player.func_184811_cZ().func_185145_a(this, 350);
        AdvancementManager manager = world.func_73046_m().func_191949_aK();
        AdvancementProgress devilRoot = ((ServerPlayerEntity)Objects.requireNonNull(world.func_73046_m().func_184103_al().func_177451_a(player.func_110124_au()))).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:devil/root"))));
        AdvancementProgress espThread = ((ServerPlayerEntity)player).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:esp/thread"))));
        AdvancementProgress espSmooth = ((ServerPlayerEntity)player).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:esp/smooth"))));
        if (devilRoot.func_192105_a() || espThread.func_192105_a() || espSmooth.func_192105_a()) return super.func_77659_a(world, player, hand);
        // The effect lasts 100 ticks, which is five seconds, at amplifier 1, its second level.
        player.func_195064_c(new EffectInstance(Effects.field_76428_l, 100, 1));
        return super.func_77659_a(world, player, hand);
    }
}
