// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;

public class EntityRayTraceResult extends RayTraceResult {
    private final Entity entity;

    public EntityRayTraceResult(Entity entity) {
        super(entity.func_213303_ch());
        this.entity = entity;
    }

    public Entity func_216348_a() { return entity; }
    @Override public Type func_216346_c() { return Type.ENTITY; }
}
