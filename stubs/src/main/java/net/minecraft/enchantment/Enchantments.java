// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.enchantment;

import net.minecraftforge.registries.ForgeRegistries;

public class Enchantments {
    public static final Enchantment field_185302_k = register("sharpness");
    public static final Enchantment field_185307_s = register("unbreaking");
    public static final Enchantment field_203193_C = register("loyalty");

    private static Enchantment register(String name) { return ForgeRegistries.vanilla(ForgeRegistries.ENCHANTMENTS, name, new Enchantment()); }
}
