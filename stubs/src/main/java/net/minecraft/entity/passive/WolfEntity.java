// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.entity.passive;

import java.util.UUID;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

/** A wolf: 8 health, 20 once tamed. It does not move or fight by itself. */
public class WolfEntity extends LivingEntity {
    private boolean tamed;
    private UUID ownerId;

    public WolfEntity(EntityType<? extends WolfEntity> type, World world) {
        super(type, world, 8.0F);
        this.eyeHeight = 0.68F;
    }

    public void func_70903_f(boolean tamed) {
        this.tamed = tamed;
        setMaxHealth(tamed ? 20.0F : 8.0F);
    }

    public boolean func_70909_n() { return tamed; }
    public void func_184754_b(UUID ownerId) { this.ownerId = ownerId; }
    public UUID func_184753_b() { return ownerId; }
}
