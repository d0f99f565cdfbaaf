// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.Inventory;

public class ChestContainer extends Container {
    private final Inventory lowerChestInventory;
    private final int numRows;

    private ChestContainer(int id, PlayerInventory playerInventory, Inventory inventory, int rows) {
        super(id);
        if (inventory.func_70302_i_() < rows * 9) throw new IllegalArgumentException("Container size " + inventory.func_70302_i_() + " is smaller than expected " + rows * 9);
        this.lowerChestInventory = inventory;
        // No slots are built and the inventory is never opened, unlike Minecraft's chest
        // container.
        this.numRows = rows;
    }

    public static ChestContainer func_216992_a(int id, PlayerInventory player, Inventory inventory) { return new ChestContainer(id, player, inventory, 3); }

    public Inventory func_85151_d() { return lowerChestInventory; }

    @Override public String toString() { return "chest 9x" + numRows + " (" + lowerChestInventory.func_70302_i_() + " slots)"; }
}
