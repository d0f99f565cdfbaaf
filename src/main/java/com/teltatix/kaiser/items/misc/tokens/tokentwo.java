/*
 * A right-click reward token draws one of ten stacks from a fresh Random: vanilla items in fixed
 * counts plus three ModItems. It hands the drawn stack to the hand used and returns SUCCESS with
 * what func_184586_b reports for that hand. Where field_72995_K is set it returns PASS and leaves
 * the hand unchanged. func_77644_a returns true on every path. Away from field_72995_K worlds, it
 * gives a player attacker a TOKEN_BLOOD stack once the target's func_70089_S is false.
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

public class tokentwo extends Item {
    public tokentwo() {
        super(new Item.Properties().func_200917_a(1).
        func_200916_a(Kaiser.setup.itemGroup));
        setRegistryName("tokentwo");
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn) {
        if (worldIn.field_72995_K) {
            return new ActionResult<ItemStack>(ActionResultType.PASS, playerIn.func_184586_b(handIn));
        }
        Random rand = new Random();
        // Each entry has a fixed count; for example, the field_151150_bK entry always yields 48
        // and the ZENITH_FEATHER entry 64.
        ItemStack[] list = { new ItemStack(Items.field_151045_i, 8),
        new ItemStack(Items.field_151166_bC, 10),
        new ItemStack(Items.field_151150_bK, 48),
        new ItemStack(Items.field_196100_at, 4),
        new ItemStack(Items.field_190929_cY, 1),
        new ItemStack(Items.field_151040_l, 1),
        new ItemStack(Items.field_203184_eO, 1),
        new ItemStack(ModItems.ENDER_BAG, 1),
        new ItemStack(ModItems.ZENITH_FEATHER, 64),
        new ItemStack(ModItems.INVIS_CHARM, 1) };
        int upperbound=list.length;
        // nextInt(10) gives 0 to 9, so each of the ten stacks has a 1/10 chance; a roll of 9 picks
        // INVIS_CHARM.
        int int_random = rand.nextInt(upperbound);
        // The reward overwrites the stack in the hand used, so the token is used up.
        playerIn.func_184611_a(handIn, list[int_random]);
        // Two entries in the list are the items matched here, so those rolls leave the drawn
        // stack enchanted at level 3.
        if (playerIn.func_184586_b(handIn).func_77973_b()==Items.field_151040_l) {
            // Unlike tokenthree, the enchantment goes to the stack read back through handIn, not
            // to a slot looked up by index.
            playerIn.func_184586_b(handIn).func_77966_a(Enchantments.field_185302_k, 3);
        }
        if (playerIn.func_184586_b(handIn).func_77973_b()==Items.field_203184_eO) {
            playerIn.func_184586_b(handIn).func_77966_a(Enchantments.field_203193_C, 3);
        }
        return new ActionResult<ItemStack>(ActionResultType.SUCCESS, playerIn.func_184586_b(handIn));
            }

    @Override
    public boolean func_77644_a(ItemStack stack, LivingEntity target, @Nonnull LivingEntity attacker) {
        if (!target.field_70170_p.field_72995_K) {
            // Only the attacker has to be a PlayerEntity here, so the target can be any
            // LivingEntity whose func_70089_S is false.
            if (attacker instanceof PlayerEntity && target.func_70089_S() == false) {
                attacker.func_184611_a(attacker.func_184600_cs(), new ItemStack(ModItems.TOKEN_BLOOD, 1));
            }
        }
        return true;
    }
}
