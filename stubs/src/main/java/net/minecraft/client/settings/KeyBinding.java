// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.client.settings;

public class KeyBinding {
    private final String keyDescription;
    private final int keyCode;
    private final String keyCategory;
    private volatile boolean pressed;

    public KeyBinding(String description, int keyCode, String category) {
        this.keyDescription = description;
        this.keyCode = keyCode;
        this.keyCategory = category;
    }

    public boolean func_151470_d() { return pressed; }
    public void func_225593_a_(boolean pressed) { this.pressed = pressed; }
    public String func_151464_g() { return keyDescription; }
}
