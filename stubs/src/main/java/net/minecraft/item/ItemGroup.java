// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.item;

public abstract class ItemGroup {
    private final String label;

    public ItemGroup(String label) { this.label = label; }

    /** The stack shown as the tab's icon. */
    public abstract ItemStack func_78016_d();

    public String func_200300_c() { return label; }
}
