// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.block;

import net.minecraft.tileentity.MobSpawnerTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    /**
     * Only nine plain blocks exist here, while the game registers many more with their own
     * classes.
     */
    public static final Block field_150350_a = register("air", new Block());
    public static final Block field_150348_b = register("stone", new Block());
    public static final Block field_150349_c = register("grass", new Block());
    public static final Block field_150343_Z = register("obsidian", new Block());
    public static final Block field_150480_ab = register("fire", new Block());
    public static final Block field_150486_ae = register("chest", new Block());
    public static final Block field_150462_ai = register("crafting_table", new Block());
    public static final Block field_150460_al = register("furnace", new Block());
    public static final Block field_150474_ac = register("spawner", new Block() {
        @Override
        public TileEntity createTileEntity(BlockState state) { return new MobSpawnerTileEntity(); }
    });

    private static Block register(String name, Block block) { return ForgeRegistries.vanilla(ForgeRegistries.BLOCKS, name, block); }
}
