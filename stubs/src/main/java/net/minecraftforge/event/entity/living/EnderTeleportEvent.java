// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

/** Cancelable; a listener may also move the target. */
public class EnderTeleportEvent extends Event {
    private final LivingEntity entity;
    private double targetX, targetY, targetZ;
    private final float attackDamage;

    public EnderTeleportEvent(LivingEntity entity, double targetX, double targetY, double targetZ, float attackDamage) {
        this.entity = entity;
        this.targetX = targetX;
        this.targetY = targetY;
        this.targetZ = targetZ;
        this.attackDamage = attackDamage;
    }

    public LivingEntity getEntityLiving() { return entity; }
    public double getTargetX() { return targetX; }
    public double getTargetY() { return targetY; }
    public double getTargetZ() { return targetZ; }
    public void setTargetX(double x) { targetX = x; }
    public void setTargetY(double y) { targetY = y; }
    public void setTargetZ(double z) { targetZ = z; }
    public float getAttackDamage() { return attackDamage; }
}
