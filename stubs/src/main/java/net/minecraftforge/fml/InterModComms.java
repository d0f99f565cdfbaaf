// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;
import java.util.stream.Stream;

public class InterModComms {
    private static final Map<String, List<IMCMessage>> queues = new ConcurrentHashMap<>();

    public static boolean sendTo(String modId, String method, Supplier<?> thing) {
        queues.computeIfAbsent(modId, k -> new ArrayList<>()).add(new IMCMessage(thing));
        return true;
    }

    /** Takes the messages sent to one mod; each is handed on once. */
    public static Stream<IMCMessage> getMessages(String modId) {
        List<IMCMessage> messages = queues.remove(modId);
        return messages == null ? Stream.empty() : messages.stream();
    }

    public static final class IMCMessage {
        private final Supplier<?> thing;

        IMCMessage(Supplier<?> thing) { this.thing = thing; }

        @SuppressWarnings("unchecked")
        public <T> Supplier<T> getMessageSupplier() { return (Supplier<T>) thing; }
    }
}
