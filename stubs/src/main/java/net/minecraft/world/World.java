// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.vector.Vector3d;

/** A flat world: stone from y 0 to 63, air above and below, and whatever has been set since. */
public class World {
    private static final ResourceLocation OVERWORLD = new ResourceLocation("overworld");

    public final boolean field_72995_K;
    private final MinecraftServer server;
    private final Map<BlockPos, BlockState> blocks = new ConcurrentHashMap<>();
    private final Map<BlockPos, TileEntity> tileEntities = new ConcurrentHashMap<>();
    private final List<Entity> entities = new CopyOnWriteArrayList<>();

    public World(boolean isRemote, MinecraftServer server) {
        this.field_72995_K = isRemote;
        this.server = server;
    }

    /** The server, or null on the client side. */
    public MinecraftServer func_73046_m() { return server; }
    public ResourceLocation func_234923_W_() { return OVERWORLD; }
    public int func_234938_ad_() { return 256; }

    public List<Entity> getEntities() { return entities; }

    public List<PlayerEntity> func_217369_A() {
        List<PlayerEntity> players = new ArrayList<>();
        for (Entity entity : entities) if (entity instanceof PlayerEntity) players.add((PlayerEntity) entity);
        return players;
    }

    /** A new, changeable list of the entities whose boxes meet the box, without the one given. */
    public List<Entity> func_72839_b(Entity except, AxisAlignedBB box) {
        List<Entity> found = new ArrayList<>();
        for (Entity entity : entities) if (entity != except && !entity.field_70128_L && entity.func_174813_aQ().func_72326_a(box)) found.add(entity);
        return found;
    }

    public Entity func_73045_a(int id) {
        for (Entity entity : entities) if (entity.func_145782_y() == id) return entity;
        return null;
    }

    /**
     * Always adds the entity, sets its world and returns true, unlike the game, which can refuse
     * an entity, for example when a Forge join event is canceled.
     */
    public boolean func_217376_c(Entity entity) {
        entity.field_70170_p = this;
        entities.add(entity);
        return true;
    }

    /** Each entity ticks; the removed ones leave the world. */
    public void tick() {
        for (Entity entity : entities) if (!entity.field_70128_L) entity.func_70071_h_();
        entities.removeIf(entity -> entity.field_70128_L);
    }

    public BlockState func_180495_p(BlockPos pos) {
        BlockState state = blocks.get(pos);
        if (state != null) return state;
        return (pos.func_177956_o() >= 0 && pos.func_177956_o() <= 63 ? Blocks.field_150348_b : Blocks.field_150350_a).func_176223_P();
    }

    public boolean func_175656_a(BlockPos pos, BlockState state) { return func_180501_a(pos, state, 3); }

    /**
     * Ignores the flags and always returns true. Unlike the game, it sends no neighbour or client
     * updates and never returns false for an unchanged state or a position outside the build
     * height.
     */
    public boolean func_180501_a(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        TileEntity tileEntity = state.func_177230_c().createTileEntity(state);
        if (tileEntity == null) tileEntities.remove(pos);
        else tileEntities.put(pos, tileEntity);
        return true;
    }

    public TileEntity func_175625_s(BlockPos pos) { return tileEntities.get(pos); }

    /** Clients would redraw the block: there are none to tell. */
    public void func_184138_a(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    /** Particles are drawn by the renderer: nothing to do here. */
    public void func_195594_a(Object particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
    }

    /** Walks the blocks from start to end and stops in the first one that is not air; a miss ends at the end point. */
    public BlockRayTraceResult func_217299_a(RayTraceContext context) {
        // Every block that is not air counts as a full cube, and the block mode, fluid mode and
        // entity are ignored, unlike the game, which traces each block's shape for the chosen
        // mode.
        Vector3d start = context.func_222253_a(), end = context.func_222250_b();
        double[] from = {start.field_72450_a, start.field_72448_b, start.field_72449_c};
        double[] delta = {end.field_72450_a - from[0], end.field_72448_b - from[1], end.field_72449_c - from[2]};
        int[] cell = new int[3], step = new int[3];
        double[] next = new double[3], span = new double[3];
        for (int i = 0; i < 3; i++) {
            cell[i] = (int) Math.floor(from[i]);
            step[i] = delta[i] > 0 ? 1 : delta[i] < 0 ? -1 : 0;
            span[i] = step[i] == 0 ? Double.POSITIVE_INFINITY : Math.abs(1.0D / delta[i]);
            next[i] = step[i] == 0 ? Double.POSITIVE_INFINITY : ((step[i] > 0 ? cell[i] + 1 : cell[i]) - from[i]) / delta[i];
        }
        Direction[][] faces = {{Direction.EAST, Direction.WEST}, {Direction.UP, Direction.DOWN}, {Direction.SOUTH, Direction.NORTH}};
        Direction face = Direction.UP;
        double t = 0;
        while (t <= 1) {
            BlockPos pos = new BlockPos(cell[0], cell[1], cell[2]);
            if (!func_180495_p(pos).func_196958_f())
                return new BlockRayTraceResult(start.func_72441_c(delta[0] * t, delta[1] * t, delta[2] * t), face, pos, false);
            int axis = next[0] < next[1] ? (next[0] < next[2] ? 0 : 2) : (next[1] < next[2] ? 1 : 2);
            t = next[axis];
            cell[axis] += step[axis];
            next[axis] += span[axis];
            face = faces[axis][step[axis] > 0 ? 1 : 0];
        }
        return BlockRayTraceResult.func_216352_a(end, face, new BlockPos(end));
    }

    public Explosion func_217385_a(Entity exploder, double x, double y, double z, float size, Explosion.Mode mode) {
        return func_217398_a(exploder, x, y, z, size, false, mode);
    }

    public Explosion func_217398_a(Entity exploder, double x, double y, double z, float size, boolean causesFire, Explosion.Mode mode) {
        Explosion explosion = new Explosion(this, exploder, x, y, z, size, causesFire, mode);
        explosion.func_77278_a();
        return explosion;
    }
}
