// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.world.spawner;

import net.minecraft.entity.EntityType;

/** Only the entity type is kept: the stand-in spawns nothing from it. */
public class AbstractSpawner {
    private EntityType<?> entityType = EntityType.field_200724_aC;

    public void func_200876_a(EntityType<?> type) { entityType = type; }
    public EntityType<?> getEntityType() { return entityType; }
}
