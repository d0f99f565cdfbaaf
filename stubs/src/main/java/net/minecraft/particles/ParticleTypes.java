// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.particles;

/** Particles are drawn by the renderer, which the stand-in has not: this is only a name. */
public class ParticleTypes {
    public static final Object field_197599_J = "minecraft:portal";
}
