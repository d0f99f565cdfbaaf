// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V extends ForgeRegistryEntry<V>> implements IForgeRegistry<V> {
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    @Override
    public void register(V value) {
        ResourceLocation name = value.getRegistryName();
        if (name == null) throw new NullPointerException("Can't use a null-name for the registry, object " + value);
        if (entries.containsKey(name)) throw new IllegalArgumentException("The name " + name + " has been registered twice");
        entries.put(name, value);
    }

    /**
     * An unknown key gives null here, while Forge's block and item registries give their default,
     * air.
     */
    @Override public V getValue(ResourceLocation key) { return entries.get(key); }
    @Override public Collection<V> getValues() { return entries.values(); }
}
