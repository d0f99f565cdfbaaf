// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3d;

public class RayTraceContext {
    private final Vector3d startVec, endVec;

    public RayTraceContext(Vector3d startVec, Vector3d endVec, BlockMode blockMode, FluidMode fluidMode, Entity entity) {
        this.startVec = startVec;
        this.endVec = endVec;
    }

    public Vector3d func_222253_a() { return startVec; }
    public Vector3d func_222250_b() { return endVec; }

    public enum BlockMode { COLLIDER, OUTLINE, VISUAL }
    public enum FluidMode { NONE, SOURCE_ONLY, ANY }
}
