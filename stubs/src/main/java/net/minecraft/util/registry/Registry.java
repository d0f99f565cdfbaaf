// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.util.registry;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.entity.EntityType;
import net.minecraft.util.ResourceLocation;

public class Registry<T> {
    public static final Registry<EntityType<?>> field_212629_r = new Registry<>();

    private final Map<ResourceLocation, T> entries = new HashMap<>();

    public static <V, T extends V> T func_218325_a(Registry<V> registry, String name, T value) {
        registry.entries.put(new ResourceLocation(name), value);
        return value;
    }
}
