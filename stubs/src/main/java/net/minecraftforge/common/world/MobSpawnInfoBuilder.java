// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraftforge.common.world;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.EntityClassification;

/** The stand-in spawns no mobs by itself: every list is empty. */
public class MobSpawnInfoBuilder {
    public List<Object> getSpawner(EntityClassification type) { return new ArrayList<>(); }
}
