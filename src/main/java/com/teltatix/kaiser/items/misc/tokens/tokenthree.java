/*
 * On func_77659_a the item picks one of eight ModItems stacks at random, passes it to
 * func_184611_a for the hand used, and returns SUCCESS with whatever func_184586_b then reports
 * for that hand. When field_72995_K is set it returns PASS and draws nothing. func_77644_a returns
 * true on every path. Away from field_72995_K worlds, it gives the attacker a TOKEN_LUNAR stack
 * when both sides are PlayerEntity and the target's func_70089_S is false. A new Random is built
 * on each use, so no state carries between calls.
 */
package com.teltatix.kaiser.items.misc.tokens;

import com.teltatix.kaiser.Kaiser;
import com.teltatix.kaiser.items.ModItems;

import java.util.Random;

import javax.annotation.Nonnull;

import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class tokenthree extends Item {

    public tokenthree() {
        super(new Item.Properties().func_200917_a(1)
                .func_200916_a(Kaiser.setup.itemGroup));
        setRegistryName("tokenthree");
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn) {
        // The index in field_70461_c is read before the swap. Both enchant steps below fetch their
        // stack from field_71071_by by this index rather than through handIn.
        int itemSlotNum = playerIn.field_71071_by.field_70461_c;
        if (worldIn.field_72995_K) {
            return new ActionResult<ItemStack>(ActionResultType.PASS, playerIn.func_184586_b(handIn));
        }
        Random rand = new Random();
        ItemStack[] list = { new ItemStack(ModItems.STAR_STRIKER, 1),
        new ItemStack(ModItems.SOUL_CATCHER, 1),
        new ItemStack(ModItems.DEMON_HORN, 1),
        new ItemStack(ModItems.LIFE_AND_DEATH, 1),
        new ItemStack(ModItems.WAR_AND_PEACE, 1),
        new ItemStack(ModItems.TRUTH_AND_JUSTICE, 1),
        new ItemStack(ModItems.FEAST_AND_FAMINE, 1),
        new ItemStack(ModItems.BODY_AND_MIND, 1) };
        int upperbound=list.length;
        // nextInt(8) yields 0 to 7, one value per list entry, each with probability 1/8; for
        // example, a roll of 2 picks DEMON_HORN.
        int int_random = rand.nextInt(upperbound);
        playerIn.func_184611_a(handIn, list[int_random]);
        // Each check compares the item now in the hand with one vanilla item and, on a match, adds
        // the paired enchantment at level 3 to the stack at itemSlotNum.
        if (playerIn.func_184586_b(handIn).func_77973_b()==Items.field_151040_l) {
            playerIn.field_71071_by.func_70301_a(itemSlotNum).func_77966_a(Enchantments.field_185302_k, 3);
        }
        if (playerIn.func_184586_b(handIn).func_77973_b()==Items.field_203184_eO) {
            playerIn.field_71071_by.func_70301_a(itemSlotNum).func_77966_a(Enchantments.field_203193_C, 3);
        }
        return new ActionResult<ItemStack>(ActionResultType.SUCCESS, playerIn.func_184586_b(handIn));
            }

    @Override
    public boolean func_77644_a(ItemStack stack, LivingEntity target, @Nonnull LivingEntity attacker) {
        if (!target.field_70170_p.field_72995_K) {
            if (target instanceof PlayerEntity && attacker instanceof PlayerEntity && target.func_70089_S() == false) {
                attacker.func_184611_a(attacker.func_184600_cs(), new ItemStack(ModItems.TOKEN_LUNAR, 1));
            }
        }
        return true;
    }
}
