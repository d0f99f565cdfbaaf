/*
 * A sword that, when a player hits, gives a living target field_76421_d and the attacker
 * field_76424_c, each for 200 ticks at amplifier 1 (level II) with the ambient and particle flags
 * both true.
 */
package com.teltatix.kaiser.items.weapons;

import com.teltatix.kaiser.Kaiser;

import javax.annotation.Nonnull;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.IItemTier;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SwordItem;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;

public class warandpeace extends SwordItem {

        /**
         * Kaiser.setup must be non-null when this class first loads, because this initializer
         * dereferences it.
         */
        public static ItemGroup creativeTab = Kaiser.setup.itemGroup;

        /**
         * The constants match the tier classes of the other weapons; one instance is shared
         * through SWORD.
         */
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

        public warandpeace() {
            // Base value 4 and speed -2.4f, the pair shared with feastandfamine, lifeanddeath and
            // truthandjustice.
            super(SWORD, 4, -2.4f, new Properties().func_200916_a(creativeTab));
            setRegistryName("warandpeace");
        }

        @Override
        public boolean func_77644_a (ItemStack stack, LivingEntity target, @Nonnull LivingEntity attacker) {

            // Effects are applied only when field_72995_K is false on the target's world.
            if (!target.field_70170_p.field_72995_K) {

                    if (target instanceof LivingEntity && attacker instanceof PlayerEntity) {
                        // A target that is not alive receives nothing.
                        if(target.func_70089_S()){
                            target.func_195064_c(new EffectInstance(Effects.field_76421_d, 200, 1, true , true));
                        }
                            // This lies outside the alive check, so the attacker is buffed even
                            // when the target is no longer alive; demonhorn grants the same
                            // effect, but for only 2 ticks.
                            attacker.func_195064_c(new EffectInstance(Effects.field_76424_c, 200, 1, true , true));
                    }

            }

            // Returns true on every path.
            return true;

        }
    }
