// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.entity;

public enum SpawnReason { NATURAL, COMMAND, SPAWN_EGG, SPAWNER, EVENT }
