// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.inventory.container;

public class Container {
    public final int field_75152_c;

    protected Container(int id) { this.field_75152_c = id; }
}
