/*
 * A sword that strips a living target through a fixed series of calls when a player hits it,
 * unless the target is a wolf carrying effect field_76443_y. Its per-stack update resolves the
 * owning server player and reads that player's progress on the kaiser:devil/root advancement.
 * While this exact stack is the one returned by func_184614_ca(), an incomplete advancement strips
 * the holder with the same calls, and a completed one grants brief field_76424_c and
 * field_76430_j. Separately, if the item from field_71071_by.func_70448_g() is a sword, axe or
 * trident, the item from func_184614_ca() is not DEMON_HORN, and the advancement is incomplete, a
 * heavy field_76437_t is applied.
 */
package com.teltatix.kaiser.items.weapons;

import com.teltatix.kaiser.Kaiser;
import com.teltatix.kaiser.items.ModItems;

import java.util.Objects;

import javax.annotation.Nonnull;

import net.minecraft.advancements.AdvancementManager;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.passive.WolfEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.AxeItem;
import net.minecraft.item.IItemTier;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SwordItem;
import net.minecraft.item.TridentItem;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class demonhorn extends SwordItem {

        public static ItemGroup creativeTab = Kaiser.setup.itemGroup;

        public static class SwordTier implements IItemTier {
            @Override
            public float func_200928_b () {
                return 3;
            }

            @Override
            public float func_200929_c () {
                return 0;
            }

            @Override
            public int func_200926_a() {
                return 0;
            }

            @Override
            public int func_200925_d() {
                return 2;
            }

            @Override
            public int func_200927_e() {
                return 0;
            }

            @Nonnull
            @Override
            public Ingredient func_200924_f() {
                return null;
            }
        }

        public static final IItemTier SWORD = new SwordTier();



        public demonhorn() {
            // Base value 8 is twice the 4 the other swords pass; the -2.4f speed matches every
            // weapon here.
            super(SWORD, 8, -2.4f, new Properties().func_200916_a(creativeTab));
            setRegistryName("demonhorn");
        }

        @Override
        public boolean func_77644_a (ItemStack stack, LivingEntity target, @Nonnull LivingEntity attacker) {

            if (!target.field_70170_p.field_72995_K) {

                if (attacker instanceof PlayerEntity) {
                    // A target that is not alive is left untouched; for a matching wolf, the empty
                    // then-branch below is what skips the strip.
                    if (target.func_70089_S()) {
                        // wolves under this effect are spared
                        if(target instanceof WolfEntity && target.func_70644_a(Effects.field_76443_y)){
                    }
                    else {
                            // These are the same five calls the update method makes on a holder
                            // without the advancement; func_184224_h(false) clears the flag that
                            // starstriker sets to true around its explosion.
                            target.func_195061_cb();
                            target.func_189654_d(false);
                            target.func_184224_h(false);
                            target.func_82142_c(false); // invisibility and stuff
                            target.func_110149_m(0.0F);
                        }
                    }
                }
            }

                return true;

            }

    @Override
    public void func_77663_a (ItemStack stack, World worldIn, Entity entity, int itemSlot, boolean isSelected) {
        // Returning early here means the server, player-list and advancement lookups below run
        // only when field_72995_K is false.
        if (worldIn.field_72995_K) {
            return;
        }



            if (entity instanceof PlayerEntity) {
                PlayerEntity player = (PlayerEntity) entity;
                MinecraftServer server = player.func_184102_h();
                PlayerList playerList = server.func_184103_al();
                ServerPlayerEntity user = playerList.func_177451_a(player.func_110124_au());
                AdvancementManager manager = user.func_184102_h().func_191949_aK();
            // requireNonNull makes an unknown advancement id fail with a NullPointerException
            // rather than passing null into the progress lookup.
            AdvancementProgress devilRoot = user.func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:devil/root"))));
                // This is a reference comparison, so only this exact stack object qualifies, not
                // an equal copy.
                if (player.func_184614_ca() == stack) {
                    // This check and the one after it are complementary, so exactly one of the two
                    // branches runs on each call.
                    if(!devilRoot.func_192105_a()) {
                        player.func_195061_cb();
                        player.func_189654_d(false);
                        player.func_184224_h(false);
                        player.func_82142_c(false); // invisibility and stuff
                        player.func_110149_m(0.0F);
                    }
                    if (devilRoot.func_192105_a()) {
                        // Lasting 2 ticks at amplifiers 2 and 1 (levels III and II), these boosts
                        // lapse almost at once unless a later call applies them again.
                        player.func_195064_c(new EffectInstance(Effects.field_76424_c, 2, 2));
                        player.func_195064_c(new EffectInstance(Effects.field_76430_j, 2, 1));
                    }
                }
                // The item from func_70448_g() is tested by type, and the item from
                // func_184614_ca() is compared against DEMON_HORN by reference. Unlike the block
                // above, this runs whichever stack triggered the call.
                if ((player.field_71071_by.func_70448_g().func_77973_b() instanceof SwordItem || player.field_71071_by.func_70448_g().func_77973_b() instanceof AxeItem || player.field_71071_by.func_70448_g().func_77973_b() instanceof TridentItem) && player.func_184614_ca().func_77973_b() != ModItems.DEMON_HORN) {
                    if (!devilRoot.func_192105_a()) {
                        // 40 ticks at amplifier 30 (level 31), with the ambient and particle flags
                        // both true.
                        player.func_195064_c(new EffectInstance(Effects.field_76437_t, 40, 30, true, true));
                    }
                }
            }

    }
}
