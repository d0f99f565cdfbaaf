// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.entity;

import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Health, effects (state only: they count down and change nothing else), hands and attackers. */
public abstract class LivingEntity extends Entity {
    private final Map<Effect, EffectInstance> activePotionsMap = new ConcurrentHashMap<>();
    private final ItemStack[] hands = {ItemStack.field_190927_a, ItemStack.field_190927_a};
    private volatile float health;
    private float maxHealth;
    private float absorptionAmount;
    private int arrowCount;
    private volatile LivingEntity revengeTarget;
    private volatile int revengeTimer;
    private volatile Entity lastAttackedEntity;
    private volatile int lastAttackedEntityTime;

    protected LivingEntity(EntityType<? extends LivingEntity> type, World world, float maxHealth) {
        super(type, world);
        this.maxHealth = maxHealth;
        this.health = maxHealth;
    }

    public float func_110143_aJ() { return health; }
    public float func_110138_aP() { return maxHealth; }
    protected void setMaxHealth(float maxHealth) { this.maxHealth = maxHealth; }
    public void func_70606_j(float health) { this.health = Math.max(0.0F, Math.min(health, maxHealth)); }
    public void func_70691_i(float amount) { if (health > 0.0F) func_70606_j(health + amount); }
    public float func_110139_bj() { return absorptionAmount; }
    public void func_110149_m(float amount) { absorptionAmount = Math.max(0.0F, amount); }
    public int func_85035_bI() { return arrowCount; }
    public void func_85034_r(int count) { arrowCount = count; }

    @Override
    public boolean func_70089_S() { return super.func_70089_S() && health > 0.0F; }

    /**
     * Nothing reaches an invulnerable or dead entity, except the void. Resistance takes a fifth
     * per level (all of it from level V), then absorption takes what it can.
     */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        boolean outOfWorld = source == DamageSource.field_76380_i;
        if ((func_190530_aW() && !outOfWorld) || !func_70089_S()) return false;
        EffectInstance resistance = activePotionsMap.get(Effects.field_76429_m);
        if (resistance != null && !outOfWorld) amount = amount * Math.max(0, 25 - (resistance.func_76458_c() + 1) * 5) / 25.0F;
        float absorbed = Math.min(absorptionAmount, amount);
        absorptionAmount -= absorbed;
        func_70606_j(health - (amount - absorbed));
        if (source.func_76346_g() instanceof LivingEntity) func_70604_c((LivingEntity) source.func_76346_g());
        return true;
    }

    @Override
    public void func_174812_G() { func_70097_a(DamageSource.field_76380_i, Float.MAX_VALUE); }

    /** A hurt animation is drawn by the renderer: nothing to do here. */
    public void func_70057_ab() {
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        activePotionsMap.values().removeIf(effect -> !effect.func_76455_a());
        if (health <= 0.0F && !(this instanceof PlayerEntity)) func_70106_y();
    }

    public Map<Effect, EffectInstance> func_193076_bZ() { return activePotionsMap; }
    public boolean func_70644_a(Effect effect) { return activePotionsMap.containsKey(effect); }
    public EffectInstance func_70660_b(Effect effect) { return activePotionsMap.get(effect); }

    /** As vanilla merges: a new effect replaces the one of its kind with a higher amplifier, or the same one for longer. */
    public boolean func_195064_c(EffectInstance effect) {
        activePotionsMap.merge(effect.func_188419_a(), effect, (old, added) -> added.func_76458_c() > old.func_76458_c()
                || added.func_76458_c() == old.func_76458_c() && added.func_76459_b() > old.func_76459_b() ? added : old);
        return true;
    }

    public boolean func_195063_d(Effect effect) { return activePotionsMap.remove(effect) != null; }

    public boolean func_195061_cb() {
        boolean any = !activePotionsMap.isEmpty();
        activePotionsMap.clear();
        return any;
    }

    public ItemStack func_184586_b(Hand hand) { return hands[hand.ordinal()]; }
    public void func_184611_a(Hand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }
    public ItemStack func_184614_ca() { return func_184586_b(Hand.MAIN_HAND); }
    public ItemStack func_184592_cb() { return func_184586_b(Hand.OFF_HAND); }
    public Hand func_184600_cs() { return Hand.MAIN_HAND; }
    public ItemStack func_184607_cu() { return ItemStack.field_190927_a; }

    public LivingEntity func_70643_av() { return revengeTarget; }
    public int func_142015_aE() { return revengeTimer; }

    public void func_70604_c(LivingEntity attacker) {
        revengeTarget = attacker;
        revengeTimer = field_70173_aa;
    }

    public Entity func_110144_aD() { return lastAttackedEntity; }
    public int func_142013_aG() { return lastAttackedEntityTime; }

    public void func_130011_c(Entity target) {
        lastAttackedEntity = target;
        lastAttackedEntityTime = field_70173_aa;
    }

    public Random func_70681_au() { return field_70146_Z; }
    public boolean func_70608_bn() { return false; }

    /**
     * Falls from the point to the first block with ground below it. The move fails, and the entity
     * stays, when that place is inside a block or there is no ground.
     */
    public boolean func_213373_a(double x, double y, double z, boolean particles) {
        BlockPos pos = new BlockPos(x, y, z);
        while (pos.func_177956_o() > 0 && field_70170_p.func_180495_p(pos.func_177982_a(0, -1, 0)).func_196958_f()) pos = pos.func_177982_a(0, -1, 0);
        if (!field_70170_p.func_180495_p(pos).func_196958_f() || field_70170_p.func_180495_p(pos.func_177982_a(0, -1, 0)).func_196958_f()) return false;
        func_70634_a(x, pos.func_177956_o(), z);
        return true;
    }
}
