// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.potion;

import net.minecraftforge.registries.ForgeRegistries;

public class Effects {
    public static final Effect field_76424_c = register("speed");
    public static final Effect field_76421_d = register("slowness");
    public static final Effect field_76419_f = register("mining_fatigue");
    public static final Effect field_76420_g = register("strength");
    public static final Effect field_76433_i = register("instant_damage");
    public static final Effect field_76430_j = register("jump_boost");
    public static final Effect field_76431_k = register("nausea");
    public static final Effect field_76428_l = register("regeneration");
    public static final Effect field_76429_m = register("resistance");
    public static final Effect field_76441_p = register("invisibility");
    public static final Effect field_76440_q = register("blindness");
    public static final Effect field_76438_s = register("hunger");
    public static final Effect field_76437_t = register("weakness");
    public static final Effect field_76436_u = register("poison");
    public static final Effect field_82731_v = register("wither");
    public static final Effect field_76443_y = register("saturation");
    public static final Effect field_188423_x = register("glowing");
    public static final Effect field_188424_y = register("levitation");
    public static final Effect field_189112_A = register("unluck");
    public static final Effect field_206827_D = register("dolphins_grace");

    /**
     * Each entry is a bare Effect with no category, colour or action, unlike Minecraft's effects,
     * which act on the entity.
     */
    private static Effect register(String name) { return ForgeRegistries.vanilla(ForgeRegistries.POTIONS, name, new Effect()); }
}
