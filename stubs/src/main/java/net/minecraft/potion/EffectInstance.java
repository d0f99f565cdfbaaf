// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.potion;

public class EffectInstance {
    private final Effect potion;
    private int duration;
    private final int amplifier;
    private final boolean ambient, showParticles;

    public EffectInstance(Effect potion, int duration) { this(potion, duration, 0); }
    public EffectInstance(Effect potion, int duration, int amplifier) { this(potion, duration, amplifier, false, true); }
    public EffectInstance(EffectInstance other) { this(other.potion, other.duration, other.amplifier, other.ambient, other.showParticles); }

    public EffectInstance(Effect potion, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this.potion = potion;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.showParticles = showParticles;
    }

    public Effect func_188419_a() { return potion; }
    public int func_76459_b() { return duration; }
    public int func_76458_c() { return amplifier; }

    /** Counts one tick down; false once the effect has run out. */
    public boolean func_76455_a() { return --duration > 0; }

    @Override public String toString() { return potion.getRegistryName() + " " + duration + "/" + amplifier + (ambient ? " ambient" : "") + (showParticles ? "" : " hidden"); }
}
