// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.entity.player;

import java.util.Arrays;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.item.ItemStack;

/** 36 main slots (0-8 the hotbar) and the off hand as slot 40. */
public class PlayerInventory {
    public static final int OFF_HAND_SLOT = 40;

    public final ItemStack[] field_70462_a = new ItemStack[36];
    private ItemStack offHand = ItemStack.field_190927_a;
    public int field_70461_c;
    public final PlayerEntity field_70458_d;

    public PlayerInventory(PlayerEntity player) {
        this.field_70458_d = player;
        Arrays.fill(field_70462_a, ItemStack.field_190927_a);
    }

    public ItemStack func_70448_g() { return field_70461_c >= 0 && field_70461_c < 9 ? field_70462_a[field_70461_c] : ItemStack.field_190927_a; }

    public ItemStack func_70301_a(int index) {
        if (index == OFF_HAND_SLOT) return offHand;
        return index >= 0 && index < field_70462_a.length ? field_70462_a[index] : ItemStack.field_190927_a;
    }

    public void func_70299_a(int index, ItemStack stack) {
        if (index == OFF_HAND_SLOT) offHand = stack;
        else field_70462_a[index] = stack;
        changed(stack);
    }

    /** Fills stacks of the same item first, then the first empty slot. False if some is left over. */
    public boolean func_70441_a(ItemStack stack) {
        if (stack.func_190926_b()) return false;
        for (ItemStack slot : field_70462_a) {
            if (slot.func_190926_b() || slot.func_77973_b() != stack.func_77973_b() || slot.func_77948_v() || stack.func_77948_v()) continue;
            int moved = Math.min(stack.func_190916_E(), slot.func_77973_b().func_77639_j() - slot.func_190916_E());
            if (moved <= 0) continue;
            slot.func_190917_f(moved);
            stack.func_190918_g(moved);
            changed(slot);
            if (stack.func_190926_b()) return true;
        }
        for (int i = 0; i < field_70462_a.length; i++) {
            if (field_70462_a[i].func_190926_b()) {
                func_70299_a(i, stack);
                return true;
            }
        }
        return false;
    }

    /**
     * Each main slot's item ticks, then the off hand's as index 0 of its own one-slot list; a stack
     * whose index in its list is the selected slot's knows it is held.
     */
    public void func_70429_k() {
        for (int i = 0; i < field_70462_a.length; i++) {
            ItemStack stack = field_70462_a[i];
            if (!stack.func_190926_b()) stack.func_77973_b().func_77663_a(stack, field_70458_d.field_70170_p, field_70458_d, i, i == field_70461_c);
        }
        if (!offHand.func_190926_b()) offHand.func_77973_b().func_77663_a(offHand, field_70458_d.field_70170_p, field_70458_d, 0, 0 == field_70461_c);
    }

    private void changed(ItemStack stack) {
        if (field_70458_d instanceof ServerPlayerEntity && !stack.func_190926_b())
            CriteriaTriggers.INVENTORY_CHANGED.func_193187_a((ServerPlayerEntity) field_70458_d, stack);
    }
}
