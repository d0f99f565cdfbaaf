/*
 * Defines a stackable item that, when used where world.field_72995_K is false, places a
 * field_150460_al block at the user's position and spends one item. On each func_77663_a call an
 * unenchanted stack gets Enchantments.field_185307_s at level 0 with the enchantment tooltip line
 * hidden.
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

public class furnace extends Item {

    public static ItemGroup creativeTab = Kaiser.setup.itemGroup;
    public furnace() {
        super(new Properties().func_200917_a(64).func_200916_a(Kaiser.setup.itemGroup));
        setRegistryName("furnace");
    }

    public void func_77663_a(ItemStack stack, World worldIn, Entity entity, int itemSlot, boolean isSelected) {
        if(!worldIn.field_72995_K) {
            // The marking happens only while func_77948_v is false, so it is not repeated once the
            // stack reports an enchantment.
            if(!stack.func_77948_v()) {
                stack.func_77966_a(Enchantments.field_185307_s, 0);
                stack.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
            }
        }
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        if(!world.field_72995_K) {
            // The block under the user may not be field_150350_a or any of the three summoned
            // kinds (field_150460_al, field_150462_ai, field_150486_ae), and the user's own block
            // must be field_150350_a. BlockPos floors coordinates: at y 12.9 block 11 is checked
            // below and block 12 receives the new block.
            if (world.func_180495_p(new BlockPos(player.func_213303_ch().func_72441_c(0, -1, 0))).func_177230_c() != Blocks.field_150350_a && world.func_180495_p(new BlockPos(player.func_213303_ch().func_72441_c(0, -1, 0))).func_177230_c() != Blocks.field_150460_al && world.func_180495_p(new BlockPos(player.func_213303_ch().func_72441_c(0, -1, 0))).func_177230_c() != Blocks.field_150462_ai && world.func_180495_p(new BlockPos(player.func_213303_ch().func_72441_c(0, -1, 0))).func_177230_c() != Blocks.field_150486_ae && world.func_180495_p(new BlockPos(player.func_213303_ch().func_72441_c(0, 0, 0))).func_177230_c() == Blocks.field_150350_a) {
                world.func_175656_a(new BlockPos(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_()), Blocks.field_150460_al.func_176223_P());
                // One item leaves the stack in the hand used, and only after the block is set.
                player.func_184586_b(hand).func_190918_g(1);
            } else {
                return super.func_77659_a(world, player, hand);
            }
        }
        // The same superclass result is returned whether or not a block was placed.
        return super.func_77659_a(world, player, hand);
    }
}
