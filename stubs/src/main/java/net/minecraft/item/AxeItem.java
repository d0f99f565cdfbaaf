// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.item;

public class AxeItem extends TieredItem {
    public AxeItem(IItemTier tier, float attackDamage, float attackSpeed, Properties properties) { super(tier, attackDamage, properties); }
}
