/*
 * Tests the three summon items. Within a couple of ticks in hand, each stack gets a single hidden
 * enchantment, and a use places its block at the player's feet, but only on plain ground. The
 * placement test keeps the three stacks it used and reuses them for the refusal cases, expecting
 * each one to stay at a count of one.
 */
package com.teltatix.kaiser;

import static com.teltatix.kaiser.items.ModItems.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Collections;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.Test;

/** items/summons: chest, crafting and furnace. */
class SummonsTest extends ItemTest {

    @Test
    void summonsGlowWithAHiddenTooltipOnce() {
        for (Item item : new Item[] {CHEST, CRAFTING, FURNACE}) {
            ItemStack stack = hold(item, 2);
            // After two ticks in hand the stack must carry exactly field_185307_s at level 0, with
            // only the ENCHANTMENTS bit set in its hide flags, i.e. 1 << ordinal.
            tick(2);
            assertEquals(Collections.singletonMap(Enchantments.field_185307_s, 0), stack.getEnchantments(), item.toString());
            assertEquals(1 << ItemStack.TooltipDisplayFlags.ENCHANTMENTS.ordinal(), stack.getHideFlags());
        }
    }

    @Test
    void summonsPlaceTheirBlockWhereThePlayerStandsOnPlainGroundOnly() {
        Item[] items = {CHEST, CRAFTING, FURNACE};
        Block[] blocks = {Blocks.field_150486_ae, Blocks.field_150462_ai, Blocks.field_150460_al};
        ItemStack[] stacks = new ItemStack[3];
        for (int i = 0; i < 3; i++) {
            // Each summon is used 3 blocks further along x, at (i * 3 + 0.5, 64, 0.5), so the
            // blocks land side by side at x 0, 3 and 6.
            player.func_70107_b(i * 3 + 0.5, 64, 0.5);
            stacks[i] = hold(items[i], 2);
            mc.rightClickItem();
            assertSame(blocks[i], world.func_180495_p(new BlockPos(i * 3, 64, 0)).func_177230_c());
        }
        // Refused inside a placed block, on top of each kind, and in the air.
        for (int i = 0; i < 3; i++) {
            // The spent stack, now at 1, goes back into slot field_70461_c, so its count shows
            // whether any refused case consumed it.
            player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, stacks[i]);
            // Five spots: inside the chest at (0.5, 64), on top of each of the three placed blocks
            // at y 65, and in the air at y 70.
            for (double[] at : new double[][] {{0.5, 64}, {0.5, 65}, {3.5, 65}, {6.5, 65}, {0.5, 70}}) {
                player.func_70107_b(at[0], at[1], 0.5);
                mc.rightClickItem();
            }
            assertEquals(1, stacks[i].func_190916_E(), items[i].toString());
        }
    }
}
