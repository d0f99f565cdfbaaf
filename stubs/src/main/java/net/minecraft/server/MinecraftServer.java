// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.server;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import net.minecraft.advancements.AdvancementManager;
import net.minecraft.server.management.PlayerList;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

/** The integrated server: one world, its players, the advancements and the work queued for the game thread. */
public class MinecraftServer {
    private final PlayerList playerList = new PlayerList();
    private final AdvancementManager advancementManager;
    private final Queue<Runnable> queue = new ConcurrentLinkedQueue<>();
    private final ServerWorld world;

    public MinecraftServer(AdvancementManager advancementManager) {
        this.advancementManager = advancementManager;
        this.world = new ServerWorld(this);
    }

    public PlayerList func_184103_al() { return playerList; }
    public AdvancementManager func_191949_aK() { return advancementManager; }
    public ServerWorld getOverworld() { return world; }

    public void execute(Runnable task) { queue.add(task); }

    /** The queued work, then the world tick between its START and END events. */
    public void tick() {
        for (Runnable task; (task = queue.poll()) != null; ) task.run();
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.START, world));
        world.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.END, world));
    }
}
