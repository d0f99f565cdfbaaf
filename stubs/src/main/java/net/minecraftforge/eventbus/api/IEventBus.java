// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** A Class registers its static @SubscribeEvent methods; an object its instance ones. */
    void register(Object target);
    <T extends Event> void addListener(Consumer<T> consumer);
    /** Returns true when a listener cancelled the event. */
    boolean post(Event event);
}
