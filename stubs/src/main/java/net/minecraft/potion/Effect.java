// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.potion;

import net.minecraftforge.registries.ForgeRegistryEntry;

/** An effect is state only here: it changes nothing by itself. */
public class Effect extends ForgeRegistryEntry<Effect> {
}
