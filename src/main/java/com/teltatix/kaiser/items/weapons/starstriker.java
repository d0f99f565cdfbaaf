/*
 * An axe that, when a player hits a living target, sets off an explosion of strength 1 at the
 * values from the target's three position getters, with the attacker passed as the source. The
 * attacker's func_184224_h flag is set to true just before this and set to false right after, and
 * Explosion.Mode.NONE leaves blocks intact.
 */
package com.teltatix.kaiser.items.weapons;

import com.teltatix.kaiser.Kaiser;

import javax.annotation.Nonnull;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.AxeItem;
import net.minecraft.item.IItemTier;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.world.Explosion;

public class starstriker extends AxeItem {

        /**
         * Kaiser.setup must be non-null when this class initialises, since this static initializer
         * dereferences it.
         */
        public static ItemGroup creativeTab = Kaiser.setup.itemGroup;

        /**
         * Despite the name, it holds the same constant values as the sword tiers in the other
         * weapons.
         */
        public static class AxeTier implements IItemTier {
            @Override
            public float func_200928_b() {
                return 3;
            }

            @Override
            public float func_200929_c() {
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
        /**
         * One instance, shared by every starstriker that is constructed.
         */
        public static final IItemTier AXE = new AxeTier();

        public starstriker() {
            // Base value 5.0F sits above the 4 of most swords here and below demonhorn's 8.
            super(AXE, 5.0F, -2.4f, new Properties().func_200916_a(creativeTab));
            setRegistryName("starstriker");

        }

        @Override
        public boolean func_77644_a (ItemStack stack, LivingEntity target, @Nonnull LivingEntity attacker) {

            // The explosion is created only when field_72995_K on the target's world is false.
            if (!target.field_70170_p.field_72995_K) {

                    if (target instanceof LivingEntity && attacker instanceof PlayerEntity) {
                                // A target that is not alive triggers no explosion and leaves the
                                // attacker's flag untouched.
                                if (target.func_70089_S()) {
                                    // attacker is made invulnerable so the explosion does not hurt them
                                    attacker.func_184224_h(true);
                                    // func_226277_ct_, func_226278_cu_ and func_226281_cx_ give
                                    // the explosion centre; strength 1f is small, and Mode.NONE
                                    // means no blocks are destroyed.
                                    attacker.field_70170_p.func_217385_a(attacker, target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_(), 1f, Explosion.Mode.NONE);
                                    // The flag is cleared unconditionally, so a true value held
                                    // before the hit is lost.
                                    attacker.func_184224_h(false);
                                }

                    }

            }

            // Returns true whether or not an explosion occurred.
            return true;

        }

    }
