// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.item;

public class TridentItem extends Item {
    public TridentItem(Properties properties) { super(properties.func_200917_a(1)); }
}
