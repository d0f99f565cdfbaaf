// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

/** The context of the mod being loaded: its id and its own event bus. */
public class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext active;

    private final String modId;
    private final IEventBus modEventBus = new EventBus();

    public FMLJavaModLoadingContext(String modId) { this.modId = modId; }

    public static FMLJavaModLoadingContext get() { return active; }
    public static void setActive(FMLJavaModLoadingContext context) { active = context; }
    public static String activeNamespace() { return active == null ? "minecraft" : active.modId; }

    public IEventBus getModEventBus() { return modEventBus; }
}
