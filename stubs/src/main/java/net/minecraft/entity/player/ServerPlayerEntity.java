// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.entity.player;

import java.util.UUID;
import net.minecraft.advancements.PlayerAdvancements;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.server.ServerWorld;

public class ServerPlayerEntity extends PlayerEntity {
    public final MinecraftServer field_71133_b;
    public final ServerPlayNetHandler field_71135_a = new ServerPlayNetHandler();
    private final PlayerAdvancements advancements;

    public ServerPlayerEntity(MinecraftServer server, ServerWorld world, UUID uuid) {
        super(world, uuid);
        this.field_71133_b = server;
        this.advancements = new PlayerAdvancements(this);
    }

    public PlayerAdvancements func_192039_O() { return advancements; }
    public void func_195399_b(int level) { field_71068_ca = level; }
    /**
     * Stores points unchanged; the game instead sets bar progress to points over the level's need.
     */
    public void func_195394_a(int points) { field_71067_cb = points; }
}
