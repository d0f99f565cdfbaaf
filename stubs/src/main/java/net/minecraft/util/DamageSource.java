// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;

public class DamageSource {
    /**
     * Neither source carries flags here, while Minecraft's out-of-world source bypasses armour and
     * hurts creative players.
     */
    public static final DamageSource field_76380_i = new DamageSource("outOfWorld", null);
    public static final DamageSource field_180137_b = new DamageSource("lightningBolt", null);

    public final String field_76373_n;
    private final Entity trueSource;

    public DamageSource(String type, Entity trueSource) {
        this.field_76373_n = type;
        this.trueSource = trueSource;
    }

    public static DamageSource func_76365_a(PlayerEntity player) { return new DamageSource("player", player); }
    public static DamageSource func_76358_a(LivingEntity mob) { return new DamageSource("mob", mob); }
    public static DamageSource func_94539_a(Entity exploder) { return new DamageSource("explosion", exploder); }

    public Entity func_76346_g() { return trueSource; }
}
