// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.inventory;

import net.minecraft.tileentity.EnderChestTileEntity;

public class EnderChestInventory extends Inventory {
    private EnderChestTileEntity associatedChest;

    public EnderChestInventory() { super(27); }

    public void func_146031_a(EnderChestTileEntity chest) { associatedChest = chest; }
}
