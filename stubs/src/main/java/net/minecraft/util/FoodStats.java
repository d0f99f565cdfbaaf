// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.util;

public class FoodStats {
    private volatile int foodLevel = 20;
    private volatile float foodSaturationLevel = 5.0F;

    /** Eating: food up to 20, saturation by food x modifier x 2, never above the food level. */
    public void func_75122_a(int food, float saturationModifier) {
        foodLevel = Math.min(food + foodLevel, 20);
        foodSaturationLevel = Math.min(foodSaturationLevel + (float) food * saturationModifier * 2.0F, (float) foodLevel);
    }

    public int func_75116_a() { return foodLevel; }
    public void func_75114_a(int foodLevel) { this.foodLevel = foodLevel; }
    public float func_75115_e() { return foodSaturationLevel; }
    public void func_75119_b(float saturation) { foodSaturationLevel = saturation; }
    public boolean func_75121_c() { return foodLevel < 20; }
}
