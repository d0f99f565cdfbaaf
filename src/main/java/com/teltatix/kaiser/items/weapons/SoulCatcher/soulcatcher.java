/*
 * Defines the uncharged soul catcher sword. When a player hits a target and the target's
 * func_70089_S check then fails, the hand reported by func_184600_cs gets a new
 * ModItems.SOUL_CATCHER_CHARGED stack. Its tier constants match the other soul catcher items, with
 * 6 as the damage argument.
 */
package com.teltatix.kaiser.items.weapons.SoulCatcher;

import com.teltatix.kaiser.Kaiser;
import com.teltatix.kaiser.items.ModItems;

import javax.annotation.Nonnull;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SwordItem;
import net.minecraft.item.crafting.Ingredient;

public class soulcatcher extends SwordItem {
    public static ItemGroup creativeTab = Kaiser.setup.itemGroup;

    public static class SwordTier implements IItemTier {

        @Override
        public float func_200928_b() {
            return 3.0f;
        }

        @Override
        public float func_200929_c() {
            return 0.0f;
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

        @Override
        @Nonnull
        public Ingredient func_200924_f() {
            return null;
        }
    }
    public static final IItemTier SWORD = new soulcatcher.SwordTier();

    public soulcatcher() {
        super(SWORD, 6, -2.4f, new Item.Properties()
                .func_200916_a(creativeTab)
        );

        setRegistryName("soulcatcher");
    }

    public boolean func_77644_a(ItemStack sword, LivingEntity mob, @Nonnull LivingEntity attacker) {
        // Nothing is swapped when the target's world has field_72995_K set or the attacker is not
        // a PlayerEntity.
        if(!mob.field_70170_p.field_72995_K && mob instanceof LivingEntity && attacker instanceof PlayerEntity) {
                // A killing blow charges the sword
                if (!mob.func_70089_S()) {
                    // The new stack of one replaces whatever that hand holds, so nothing from the
                    // old sword stack carries over.
                    attacker.func_184611_a(attacker.func_184600_cs(), new ItemStack(ModItems.SOUL_CATCHER_CHARGED, 1));
                }
        }
        // Returns true whether or not a swap happened.
        return true;
    }
}
