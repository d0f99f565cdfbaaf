// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.network.play;

import net.minecraft.network.NetworkManager;

public class ServerPlayNetHandler {
    private final NetworkManager netManager = new NetworkManager();

    public NetworkManager func_147298_b() { return netManager; }
}
