/*
 * On every world tick, reads each player's progress on four kaiser advancements and, depending on
 * which are done, changes the player's effects and replaces what they hold. When devil/root is
 * done and the player lacks Effects.field_76443_y, eleven effects are removed, a held sword, axe
 * or trident adds a strong field_76437_t effect, field_71068_ca and the brand criterion are reset,
 * and certain main-hand items are swapped for ModItems counterparts. When esp/root or sage/root is
 * done, items whose func_219967_s() is ModItems.DemonHeart are replaced in either hand and a brief
 * field_76429_m effect is applied. The class keeps no state of its own; everything lives in the
 * players and their advancement data.
 */
package com.teltatix.kaiser;

import com.teltatix.kaiser.items.ModItems;

import java.util.List;
import java.util.Objects;

import net.minecraft.advancements.AdvancementManager;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.AxeItem;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.SwordItem;
import net.minecraft.item.TridentItem;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class TickEventClassServer {
    /**
     * There is no phase or side check, so the body runs for both the START and END phase of each
     * world's tick.
     */
    @SubscribeEvent
    public static void worldTick(TickEvent.WorldTickEvent event) {
        List<PlayerEntity> players = event.world.func_217369_A();
        for (int x = 0; x < players.size(); x++) {
            PlayerEntity player = players.get(x);
            if (event != null && player != null) {
                if (player.func_184102_h() != null) {
                    if (player.func_184102_h().func_191949_aK() == null) {
                        // This returns from the whole handler rather than continuing, so players
                        // later in the list are not handled on this call.
                        return;
                    }
                    AdvancementManager manager = player.func_184102_h().func_191949_aK();
                    // Each lookup resolves the id through the manager, then asks this player's
                    // func_192039_O() for its progress on that advancement; the player is assumed
                    // to be a ServerPlayerEntity.
                    AdvancementProgress espRoot = ((ServerPlayerEntity) player).func_192039_O().func_192747_a(manager.func_192778_a(new ResourceLocation("kaiser:esp/root")));
                    AdvancementProgress devilRoot = ((ServerPlayerEntity) player).func_192039_O().func_192747_a(manager.func_192778_a(new ResourceLocation("kaiser:devil/root")));
                    AdvancementProgress sageRoot = ((ServerPlayerEntity) player).func_192039_O().func_192747_a(manager.func_192778_a(new ResourceLocation("kaiser:sage/root")));
                    AdvancementProgress devilBrand = ((ServerPlayerEntity) player).func_192039_O().func_192747_a(manager.func_192778_a(new ResourceLocation("kaiser:devil/brand")));
                    if (devilRoot.func_192105_a()) {
                        // The rest of the devil block is skipped entirely while the player has
                        // Effects.field_76443_y.
                        if (!player.func_70644_a(Effects.field_76443_y)) {
                            player.func_195063_d(Effects.field_76440_q);
                            player.func_195063_d(Effects.field_76431_k);
                            player.func_195063_d(Effects.field_76419_f);
                            player.func_195063_d(Effects.field_188423_x);
                            player.func_195063_d(Effects.field_76433_i);
                            player.func_195063_d(Effects.field_76438_s);
                            player.func_195063_d(Effects.field_76421_d);
                            player.func_195063_d(Effects.field_76436_u);
                            player.func_195063_d(Effects.field_189112_A);
                            player.func_195063_d(Effects.field_76437_t);
                            player.func_195063_d(Effects.field_82731_v);
                            if (player.field_71071_by.func_70448_g().func_77973_b() instanceof SwordItem || player.field_71071_by.func_70448_g().func_77973_b() instanceof AxeItem || player.field_71071_by.func_70448_g().func_77973_b() instanceof TridentItem) {
                                if (player.func_184614_ca().func_77973_b() != ModItems.DEMON_HORN && player.func_184614_ca().func_77973_b() != ModItems.DEVIL_CATCHER)
                                    player.func_195064_c(new EffectInstance(Effects.field_76437_t, 40, 30, true, true));
                            }
                            // Once the counter reaches 8 or more and devil/brand is already done,
                            // it drops to 0 and the "trig" criterion is revoked.
                            if (player.field_71068_ca >= 8) {
                                if (devilBrand.func_192105_a()) {
                                    player.field_71068_ca = 0;
                                    ((ServerPlayerEntity) player).func_192039_O().func_192744_b(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:devil/brand"))), "trig");
                                }
                            }
                            // The SOUL_CATCHER test comes first, so either catcher becomes
                            // DEVIL_CATCHER before the other swaps are checked. Each swap puts in
                            // a new stack of one; for example, a main hand holding three
                            // CHRONO_SCROLL becomes one DEMON_SCROLL.
                            if (player.func_184614_ca().func_77973_b() != ModItems.SOUL_CATCHER && player.func_184614_ca().func_77973_b() != ModItems.SOUL_CATCHER_CHARGED) {
                                if (player.func_184614_ca().func_77973_b() == ModItems.CHRONO_SCROLL || player.func_184614_ca().func_77973_b() == ModItems.END_SCROLL || player.func_184614_ca().func_77973_b() == ModItems.KING_SCROLL || player.func_184614_ca().func_77973_b() == ModItems.RUIN_SCROLL || player.func_184614_ca().func_77973_b() == ModItems.SACRIFICE_SCROLL || player.func_184614_ca().func_77973_b() == ModItems.WORLD_SCROLL) {
                                    player.func_184611_a(Hand.MAIN_HAND, new ItemStack(ModItems.DEMON_SCROLL, 1));
                                } else if (player.func_184614_ca().func_77973_b() instanceof SwordItem && player.func_184614_ca().func_77973_b() != ModItems.DEVIL_CATCHER) {
                                    player.func_184611_a(Hand.MAIN_HAND, new ItemStack(ModItems.DEMON_HORN, 1));
                                } else if(player.func_184614_ca().func_77973_b() == ModItems.TATTERED) {
                                    player.func_184611_a(Hand.MAIN_HAND, new ItemStack(ModItems.DAEMONOLOGY, 1));
                                }
                            } else {
                                player.func_184611_a(Hand.MAIN_HAND, new ItemStack(ModItems.DEVIL_CATCHER, 1));
                            }
                        }
                    }
                    // This check runs separately from the devil block, so a player with devil/root
                    // and one of these roots done gets both treatments in the same call.
                    if (espRoot.func_192105_a() || sageRoot.func_192105_a()) {
                        // Main and off hand are tested independently; each match becomes a single
                        // Items.field_151078_bh.
                        if (player.func_184614_ca().func_77973_b().func_219967_s() == ModItems.DemonHeart) {
                            player.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151078_bh, 1));
                        }
                        if (player.func_184592_cb().func_77973_b().func_219967_s() == ModItems.DemonHeart) {
                            player.func_184611_a(Hand.OFF_HAND, new ItemStack(Items.field_151078_bh, 1));
                        }
                        // With field_76443_y present the loop moves to the next player; otherwise
                        // field_76429_m is applied for 1 tick at amplifier 1, so it is renewed on
                        // every call while the condition holds.
                        if (player.func_70644_a(Effects.field_76443_y))
                            continue;
                        else
                            player.func_195064_c(new EffectInstance(Effects.field_76429_m, 1, 1));
                    }
                }
            }
        }
    }
}
