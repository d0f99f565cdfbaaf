// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.server.management;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.entity.player.ServerPlayerEntity;

public class PlayerList {
    private final List<ServerPlayerEntity> players = new CopyOnWriteArrayList<>();

    public List<ServerPlayerEntity> func_181057_v() { return players; }

    /** The same object as the player itself, or null when no such player is online. */
    public ServerPlayerEntity func_177451_a(UUID playerUUID) {
        for (ServerPlayerEntity player : players) if (player.func_110124_au().equals(playerUUID)) return player;
        return null;
    }
}
