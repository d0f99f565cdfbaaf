// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraftforge.fml.network;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayerEntity sender;
        private final MinecraftServer server;
        private boolean packetHandled;

        public Context(ServerPlayerEntity sender, MinecraftServer server) {
            this.sender = sender;
            this.server = server;
        }

        /** Runs the work on the game thread, at the start of the next server tick. */
        public void enqueueWork(Runnable runnable) { server.execute(runnable); }
        public ServerPlayerEntity getSender() { return sender; }
        public void setPacketHandled(boolean packetHandled) { this.packetHandled = packetHandled; }
    }
}
