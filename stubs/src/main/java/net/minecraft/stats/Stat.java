// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.stats;

public class Stat<T> {
    private final String name;

    Stat(String name) { this.name = name; }

    @Override public String toString() { return name; }
}
