// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.stats;

import net.minecraft.item.Item;

public class StatType<T> {
    private final String name;

    StatType(String name) { this.name = name; }

    public Stat<T> func_199076_b(T value) {
        return new Stat<>(name + ":" + (value instanceof Item ? ((Item) value).getRegistryName() : value));
    }
}
