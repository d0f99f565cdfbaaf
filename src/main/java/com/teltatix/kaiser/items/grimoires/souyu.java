/*
 * Follows the grimoire pattern: while held in the selected slot, a completed "kaiser:devil/root"
 * advancement swaps it for one DAEMONOLOGY item, and a server-side right-click sets a 600-tick
 * cooldown. When the player has none of the devil/root, esp/thread or esp/smooth advancements, the
 * use sets off a block-breaking explosion at the player's position and then grants a short, strong
 * effect.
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
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

public class souyu extends Item {
    public static ItemGroup creativeTab = Kaiser.setup.itemGroup;

    public souyu(){super(new Properties().func_200917_a(1).func_200916_a(Kaiser.setup.itemGroup));
        setRegistryName("souyu");}

    public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected) {
        // Server-only; requireNonNull throws if the player isn't found by UUID in the server
        // player list or the advancement isn't loaded.
        if (world.field_72995_K) {return;}
        if (entity instanceof PlayerEntity && isSelected) {
            PlayerEntity player = (PlayerEntity) entity;
            AdvancementManager manager = world.func_73046_m().func_191949_aK();

            AdvancementProgress devilRoot =
                    ((ServerPlayerEntity) Objects.requireNonNull(
                            world.func_73046_m().func_184103_al().func_177451_a(player.func_110124_au()))
                    ).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:devil/root"))));

            if (devilRoot.func_192105_a()){
                player.func_184611_a(player.func_184592_cb() == stack ? Hand.OFF_HAND : Hand.MAIN_HAND, new ItemStack(ModItems.DAEMONOLOGY, 1));}
        }
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        if (world.field_72995_K) {return super.func_77659_a(world, player, hand);}
        // Applied before the advancement check, so every server-side use locks the item for 600
        // ticks whether or not anything else happens.
        player.func_184811_cZ().func_185145_a(this, 600);
        AdvancementManager manager = world.func_73046_m().func_191949_aK();

        AdvancementProgress devilRoot =
                ((ServerPlayerEntity) Objects.requireNonNull(
                        world.func_73046_m().func_184103_al().func_177451_a(player.func_110124_au()))
                ).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:devil/root"))));

        AdvancementProgress espThread = ((ServerPlayerEntity) player).func_192039_O()
                .func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:esp/thread"))));

        AdvancementProgress espSmooth = ((ServerPlayerEntity) player).func_192039_O()
                .func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:esp/smooth"))));

        if(!devilRoot.func_192105_a() && !espThread.func_192105_a() && !espSmooth.func_192105_a()) {
            // The player is passed as the exploding entity; strength 3.2 with Mode.DESTROY breaks
            // blocks around the player's own position.
            player.field_70170_p.func_217385_a(player,
                    player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(),
                    3.2f, Explosion.Mode.DESTROY);
            // Added only after the explosion has resolved, so this effect can't change how that
            // blast affects the player; 50 ticks with amplifier 4 means level V for 2.5 seconds.
            player.func_195064_c(new EffectInstance(Effects.field_76429_m, 50, 4));
            return super.func_77659_a(world, player, hand);}
        return super.func_77659_a(world, player, hand);
    }
}
