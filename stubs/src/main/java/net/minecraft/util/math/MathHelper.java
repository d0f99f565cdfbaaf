// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.util.math;

public class MathHelper {
    public static float func_76126_a(float value) { return (float) Math.sin(value); }
    public static float func_76134_b(float value) { return (float) Math.cos(value); }
    public static double func_151237_a(double num, double min, double max) { return num < min ? min : Math.min(num, max); }
    public static int func_76128_c(double value) { return (int) Math.floor(value); }
}
