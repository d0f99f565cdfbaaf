// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;
import java.util.stream.Stream;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class InterModComms {
    private static final Map<String, List<IMCMessage>> queues = new ConcurrentHashMap<>();

    public static boolean sendTo(String modId, String method, Supplier<?> thing) {
        queues.computeIfAbsent(modId, k -> new ArrayList<>()).add(new IMCMessage(FMLJavaModLoadingContext.activeNamespace(), modId, method, thing));
        return true;
    }

    /** Takes the messages sent to one mod; each is handed on once. */
    public static Stream<IMCMessage> getMessages(String modId) {
        List<IMCMessage> messages = queues.remove(modId);
        return messages == null ? Stream.empty() : messages.stream();
    }

    public static final class IMCMessage {
        private final String senderModId, modId, method;
        private final Supplier<?> thing;

        IMCMessage(String senderModId, String modId, String method, Supplier<?> thing) {
            this.senderModId = senderModId;
            this.modId = modId;
            this.method = method;
            this.thing = thing;
        }

        public String getSenderModId() { return senderModId; }
        public String getMethod() { return method; }
        @SuppressWarnings("unchecked")
        public <T> Supplier<T> getMessageSupplier() { return (Supplier<T>) thing; }
    }
}
