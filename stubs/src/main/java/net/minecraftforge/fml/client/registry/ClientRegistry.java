// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraftforge.fml.client.registry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;

public class ClientRegistry {
    /** Adds the binding to the game options, where the controls (and the console's key command) find it. */
    public static void registerKeyBinding(KeyBinding key) {
        Minecraft.func_71410_x().keyBindings.add(key);
    }
}
