// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.advancements;

public class CriteriaTriggers {
    public static final ItemCriterionTrigger INVENTORY_CHANGED = new ItemCriterionTrigger("minecraft:inventory_changed", true);
    public static final ItemCriterionTrigger CONSUME_ITEM = new ItemCriterionTrigger("minecraft:consume_item", false);
    public static final ItemCriterionTrigger field_193130_A = new ItemCriterionTrigger("minecraft:used_totem", false);
}
