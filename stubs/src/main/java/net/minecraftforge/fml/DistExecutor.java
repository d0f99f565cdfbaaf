// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraftforge.fml;

import java.util.function.Supplier;

/** The stand-in is a physical client, so the client supplier is the one that runs. */
public class DistExecutor {
    public static <T> T runForDist(Supplier<Supplier<T>> clientTarget, Supplier<Supplier<T>> serverTarget) {
        return clientTarget.get().get();
    }
}
