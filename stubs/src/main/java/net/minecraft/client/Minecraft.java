// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.client;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.advancements.AdvancementManager;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;

/**
 * The physical client with its integrated server: one player, seen by the client world and by
 * the server world under the same UUID. It has no window: its inputs are the methods below.
 */
public class Minecraft {
    private static final Minecraft instance = new Minecraft();

    /** The registered key bindings (the game options' list). */
    public final List<KeyBinding> keyBindings = new CopyOnWriteArrayList<>();
    public World field_71441_e;
    public PlayerEntity field_71439_g;
    private MinecraftServer server;
    private ServerPlayerEntity serverPlayer;

    public static Minecraft func_71410_x() { return instance; }
    public MinecraftServer func_71401_C() { return server; }
    public ServerPlayerEntity getServerPlayer() { return serverPlayer; }

    /** Loads the mod (the first time), then starts a new game and logs one player in at (0.5, 64, 0.5). */
    public static Minecraft startGame() {
        ModLoader.loadMods();
        instance.server = new MinecraftServer(new AdvancementManager(Thread.currentThread().getContextClassLoader()));
        MinecraftForge.EVENT_BUS.post(new FMLServerStartingEvent(instance.server));
        UUID uuid = UUID.randomUUID();
        instance.serverPlayer = new ServerPlayerEntity(instance.server, instance.server.getOverworld(), uuid);
        instance.serverPlayer.func_70107_b(0.5D, 64.0D, 0.5D);
        instance.server.getOverworld().func_217376_c(instance.serverPlayer);
        instance.server.func_184103_al().func_181057_v().add(instance.serverPlayer);
        instance.field_71441_e = new World(true, null);
        instance.field_71439_g = new PlayerEntity(instance.field_71441_e, uuid);
        instance.field_71439_g.func_70107_b(0.5D, 64.0D, 0.5D);
        instance.field_71441_e.func_217376_c(instance.field_71439_g);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(instance.serverPlayer));
        return instance;
    }

    /** One game tick: the client player's tick events, the held keys let go, then the server tick. */
    public void runTick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, field_71439_g));
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, field_71439_g));
        for (KeyBinding key : keyBindings) key.func_225593_a_(false);
        server.tick();
    }

    /** Holds the registered key of that description down for the next tick; false if there is none. */
    public boolean pressKey(String description) {
        for (KeyBinding key : keyBindings) {
            if (key.func_151464_g().equals(description)) {
                key.func_225593_a_(true);
                return true;
            }
        }
        return false;
    }

    /** Right-click with the main hand, on the server. */
    public ActionResultType rightClickItem() { return rightClickItem(Hand.MAIN_HAND); }

    /**
     * Right-click with that hand, on the server. An item on cooldown is not used. The hand is left
     * alone when the result holds the same stack with the same count; else it takes the result.
     */
    public ActionResultType rightClickItem(Hand hand) {
        ItemStack stack = serverPlayer.func_184586_b(hand);
        int count = stack.func_190916_E();
        if (serverPlayer.func_184811_cZ().func_185141_a(stack.func_77973_b())) return ActionResultType.PASS;
        ActionResult<ItemStack> result = stack.func_77973_b().func_77659_a(serverPlayer.field_70170_p, serverPlayer, hand);
        ItemStack after = result.func_188398_b();
        if (after != stack || after.func_190916_E() != count) serverPlayer.func_184611_a(hand, after.func_190926_b() ? ItemStack.field_190927_a : after);
        return result.func_188397_a();
    }

    /** Right-click with the main hand on the top face of a block. */
    public ActionResultType rightClickBlock(BlockPos pos) {
        Vector3d top = new Vector3d(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 1.0D, pos.func_177952_p() + 0.5D);
        ItemUseContext context = new ItemUseContext(serverPlayer, Hand.MAIN_HAND, new BlockRayTraceResult(top, Direction.UP, pos, false));
        return serverPlayer.func_184614_ca().func_77973_b().func_195939_a(context);
    }

    /** Attacks the nearest living entity with the main-hand stack; null if there is none. */
    public LivingEntity attackNearest() {
        LivingEntity nearest = null;
        for (Entity entity : serverPlayer.field_70170_p.getEntities()) {
            if (!(entity instanceof LivingEntity) || entity == serverPlayer || !entity.func_70089_S()) continue;
            if (nearest == null || entity.func_213303_ch().func_72438_d(serverPlayer.func_213303_ch()) < nearest.func_213303_ch().func_72438_d(serverPlayer.func_213303_ch()))
                nearest = (LivingEntity) entity;
        }
        if (nearest != null) serverPlayer.func_71059_n(nearest);
        return nearest;
    }

    /** The player logs out and in again: the same player, with its flags as they were, logs in. */
    public void login() {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(serverPlayer));
    }

    /** Back at the spawn point with full health. */
    public void respawn() {
        serverPlayer.func_70606_j(serverPlayer.func_110138_aP());
        serverPlayer.func_70107_b(0.5D, 64.0D, 0.5D);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(serverPlayer));
    }
}
