// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.item;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.enchantment.Enchantment;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((Item) null, 0);

    private final Item item;
    private int count;
    private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
    private int hideFlags;

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean func_190926_b() { return this == field_190927_a || item == null || item == Items.field_190931_a || count <= 0; }
    public Item func_77973_b() { return func_190926_b() ? Items.field_190931_a : item; }
    public int func_190916_E() { return func_190926_b() ? 0 : count; }
    public void func_190920_e(int count) { this.count = count; }
    public void func_190918_g(int amount) { func_190920_e(count - amount); }
    public void func_190917_f(int amount) { func_190920_e(count + amount); }

    /**
     * Adding an enchantment that is already present replaces its level here, whereas Minecraft's
     * ItemStack appends another entry to its enchantment list.
     */
    public void func_77966_a(Enchantment enchantment, int level) { enchantments.put(enchantment, level); }
    public boolean func_77948_v() { return !enchantments.isEmpty(); }
    public Map<Enchantment, Integer> getEnchantments() { return enchantments; }
    public void func_242395_a(TooltipDisplayFlags part) { hideFlags |= 1 << part.ordinal(); }
    public int getHideFlags() { return hideFlags; }

    /** Forge's slot override: null means "the vanilla rule", which the stand-in has no use for. */

    @Override public String toString() { return func_190916_E() + " " + func_77973_b(); }

    public enum TooltipDisplayFlags { ENCHANTMENTS, MODIFIERS, UNBREAKABLE, CAN_DESTROY, CAN_PLACE, ADDITIONAL, DYE }
}
