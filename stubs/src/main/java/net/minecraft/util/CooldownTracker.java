// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.item.Item;

/** Ticks left per item. */
public class CooldownTracker {
    private final Map<Item, Integer> cooldowns = new ConcurrentHashMap<>();

    public boolean func_185141_a(Item item) { return cooldowns.containsKey(item); }
    public void func_185145_a(Item item, int ticks) { cooldowns.put(item, ticks); }
    public void func_185142_b(Item item) { cooldowns.remove(item); }
    public Map<Item, Integer> getCooldowns() { return cooldowns; }

    public void func_77956_a() {
        cooldowns.replaceAll((item, ticks) -> ticks - 1);
        cooldowns.values().removeIf(ticks -> ticks <= 0);
    }
}
