// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.block;

/** A block with no properties: one state per block. */
public class BlockState {
    private final Block block;

    BlockState(Block block) { this.block = block; }

    public Block func_177230_c() { return block; }
    public boolean func_196958_f() { return block == Blocks.field_150350_a; }
}
