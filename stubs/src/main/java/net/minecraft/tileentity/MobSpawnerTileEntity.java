// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.tileentity;

import net.minecraft.world.spawner.AbstractSpawner;

public class MobSpawnerTileEntity extends TileEntity {
    private final AbstractSpawner spawnerLogic = new AbstractSpawner();

    public AbstractSpawner func_145881_a() { return spawnerLogic; }

    @Override public String toString() { return "spawner of " + spawnerLogic.getEntityType().getRegistryName(); }
}
