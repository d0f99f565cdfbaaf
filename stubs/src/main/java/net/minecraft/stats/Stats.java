// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.stats;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public class Stats {
    public static final StatType<Item> field_75929_E = new StatType<>("minecraft.used");
    public static final ResourceLocation field_188090_X = new ResourceLocation("open_enderchest");
}
