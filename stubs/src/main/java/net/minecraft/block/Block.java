// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.block;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Block extends ForgeRegistryEntry<Block> {
    private final BlockState defaultState = new BlockState(this);

    public BlockState func_176223_P() { return defaultState; }

    /** The block entity that a newly placed block of this kind holds, or null. */
    public TileEntity createTileEntity(BlockState state) { return null; }
}
