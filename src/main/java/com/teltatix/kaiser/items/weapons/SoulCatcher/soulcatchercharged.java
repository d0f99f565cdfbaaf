/*
 * Defines the charged soul catcher, a sword that turns back into ModItems.SOUL_CATCHER in two
 * ways, both only when the world's field_72995_K flag is clear. Its per-tick hook replaces it as
 * soon as it ticks while not selected. Its use method spends the charge: each living entity in a
 * 32-block cube around the player gets two 180-tick effects, the player gets two more, and the
 * used hand is swapped to a soul catcher.
 */
package com.teltatix.kaiser.items.weapons.SoulCatcher;

import com.teltatix.kaiser.Kaiser;
import com.teltatix.kaiser.items.ModItems;

import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SwordItem;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

public class soulcatchercharged extends SwordItem {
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
    public static final IItemTier SWORD = new soulcatchercharged.SwordTier();

    public soulcatchercharged() {
        // Damage argument 7 matches the devil catcher and is one above the uncharged soul
        // catcher's 6.
        super(SWORD, 7, -2.4f, new Item.Properties()
                .func_200916_a(creativeTab)
        );

        setRegistryName("soulcatchercharged");
    }

    public void func_77663_a(ItemStack stack, World worldIn, Entity entity, int itemSlot, boolean isSelected) {
        if (worldIn.field_72995_K) {
            return;
        } else {
            if (entity instanceof PlayerEntity) {
                PlayerEntity player = (PlayerEntity) entity;

                // The charge is lost once the sword is no longer selected
                if (!isSelected) {
                    // isSelected is false on every call where this stack's index is not the
                    // selected slot's (the off hand's stack ticks as index 0), so the charge does
                    // not survive switching slots. An off-hand stack is replaced through the hand.
                    if (player.field_71071_by.func_70301_a(itemSlot) == stack) player.field_71071_by.func_70299_a(itemSlot, new ItemStack(ModItems.SOUL_CATCHER, 1));
                    else if (player.func_184592_cb() == stack) player.func_184611_a(Hand.OFF_HAND, new ItemStack(ModItems.SOUL_CATCHER, 1));
                }
            }
        }
    }

    public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn) {
        // Captured before the side check, so both returns hand back the stack that was in handIn
        // when use began.
        ItemStack itemstack = playerIn.func_184586_b(handIn);

        if (worldIn.field_72995_K) {
            // Returns PASS before any box query, effect or swap happens.
            return new ActionResult<>(ActionResultType.PASS, itemstack);
        }

        // The same 32-block cube centered on the player as the devil catcher's tick uses.
        List<Entity> entities = playerIn.field_70170_p.func_72839_b(
                playerIn, new AxisAlignedBB(
                        playerIn.func_226277_ct_() - 16,
                        playerIn.func_226278_cu_() - 16,
                        playerIn.func_226281_cx_() - 16,
                        playerIn.func_226277_ct_() + 16,
                        playerIn.func_226278_cu_() + 16,
                        playerIn.func_226281_cx_() + 16
                )
        );
        // Each effect lasts 180 ticks, 9 seconds at 20 ticks per second, at amplifier 1;
        // non-living entities are skipped.
        for (Entity entity : entities) {
            if (entity instanceof LivingEntity) {
                ((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_82731_v, 180, 1, true, true));
                ((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76421_d, 180, 1, true, true));
            }
        }
        playerIn.func_195064_c(new EffectInstance(Effects.field_76424_c, 180, 1, true, true));
        playerIn.func_195064_c(new EffectInstance(Effects.field_76429_m, 180, 1, true, true));
        // Swapping the hand ends the charge, and the new soul catcher must be charged again
        // through soulcatcher's hit hook before this use works again.
        playerIn.func_184611_a(handIn, new ItemStack(ModItems.SOUL_CATCHER, 1));

        // The returned stack is the charged one captured at the start, not the soul catcher now in
        // the hand.
        return new ActionResult<>(ActionResultType.SUCCESS, itemstack);
    }
}
