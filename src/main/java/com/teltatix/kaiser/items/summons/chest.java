/*
 * Defines a stackable item that, when used where world.field_72995_K is false, places a
 * field_150486_ae block at the user's position and spends one item. func_77663_a marks any
 * unenchanted stack with Enchantments.field_185307_s at level 0 and hides the enchantment tooltip
 * line.
 */
package com.teltatix.kaiser.items.summons;

import com.teltatix.kaiser.Kaiser;

import net.minecraft.block.Blocks;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class chest extends Item {

    public static ItemGroup creativeTab = Kaiser.setup.itemGroup;
    public chest() {
        super(new Properties().func_200917_a(64).func_200916_a(Kaiser.setup.itemGroup));
        setRegistryName("chest");
    }

    public void func_77663_a(ItemStack stack, World worldIn, Entity entity, int itemSlot, boolean isSelected) {
        if(!worldIn.field_72995_K) {
            // Guarded by func_77948_v, so the marking runs only while the stack reports no
            // enchantment, not on every call.
            if(!stack.func_77948_v()) {
                stack.func_77966_a(Enchantments.field_185307_s, 0);
                stack.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
            }
        }
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        if(!world.field_72995_K) {
            // The block one below the user's position must be none of field_150350_a,
            // field_150460_al, field_150462_ai or field_150486_ae, and the block at the position
            // must be field_150350_a, so this block cannot go on top of any of the three summoned
            // kinds. BlockPos floors each coordinate: standing at y 64.5 tests block 63 below and
            // 64 at the feet.
            if (world.func_180495_p(new BlockPos(player.func_213303_ch().func_72441_c(0, -1, 0))).func_177230_c() != Blocks.field_150350_a && world.func_180495_p(new BlockPos(player.func_213303_ch().func_72441_c(0, -1, 0))).func_177230_c() != Blocks.field_150460_al && world.func_180495_p(new BlockPos(player.func_213303_ch().func_72441_c(0, -1, 0))).func_177230_c() != Blocks.field_150462_ai && world.func_180495_p(new BlockPos(player.func_213303_ch().func_72441_c(0, -1, 0))).func_177230_c() != Blocks.field_150486_ae && world.func_180495_p(new BlockPos(player.func_213303_ch().func_72441_c(0, 0, 0))).func_177230_c() == Blocks.field_150350_a) {
                world.func_175656_a(new BlockPos(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_()), Blocks.field_150486_ae.func_176223_P());
                // Only the stack in the hand used is reduced, by one; when the checks fail nothing
                // is taken.
                player.func_184586_b(hand).func_190918_g(1);
            } else {
                return super.func_77659_a(world, player, hand);
            }
        }
        // Both branches end in the superclass result, so the returned value does not show whether
        // a block was placed.
        return super.func_77659_a(world, player, hand);
    }
}
