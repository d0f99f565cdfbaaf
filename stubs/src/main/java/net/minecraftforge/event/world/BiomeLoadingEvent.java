// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraftforge.event.world;

import net.minecraftforge.common.world.MobSpawnInfoBuilder;
import net.minecraftforge.eventbus.api.Event;

public class BiomeLoadingEvent extends Event {
    private final MobSpawnInfoBuilder spawns = new MobSpawnInfoBuilder();

    public MobSpawnInfoBuilder getSpawns() { return spawns; }
}
