// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.inventory;

import java.util.Arrays;
import net.minecraft.item.ItemStack;

public class Inventory {
    private final ItemStack[] stacks;

    public Inventory(int size) {
        stacks = new ItemStack[size];
        Arrays.fill(stacks, ItemStack.field_190927_a);
    }

    public int func_70302_i_() { return stacks.length; }
    public ItemStack func_70301_a(int index) { return stacks[index]; }
    public void func_70299_a(int index, ItemStack stack) { stacks[index] = stack; }
}
