// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.item;

public class BowItem extends Item {
    public BowItem(Properties properties) { super(properties); }

    /** The speed factor of an arrow drawn for this many ticks: full (1.0) from 20 ticks on. */
    public static float func_185059_b(int charge) {
        float f = (float) charge / 20.0F;
        f = (f * f + f * 2.0F) / 3.0F;
        return Math.min(f, 1.0F);
    }
}
