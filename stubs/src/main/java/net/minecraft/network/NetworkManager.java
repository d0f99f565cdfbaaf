// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.network;

/** No sockets: a connection is open until its player leaves. */
public class NetworkManager {
    private boolean open = true;

    public boolean func_150724_d() { return open; }
    public void func_150718_a() { open = false; }
}
