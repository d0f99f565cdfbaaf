// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.item;

public abstract class ItemGroup {
    public ItemGroup(String label) {
    }

    /** The stack shown as the tab's icon. */
    public abstract ItemStack func_78016_d();
}
