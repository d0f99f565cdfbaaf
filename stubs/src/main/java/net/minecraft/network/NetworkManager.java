// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.network;

/** No sockets: a player's connection is open while the game runs. */
public class NetworkManager {
    public boolean func_150724_d() { return true; }
}
