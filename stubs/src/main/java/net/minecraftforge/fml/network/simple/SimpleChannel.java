// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraftforge.fml.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.PacketBuffer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

/** No sockets: a message is encoded, decoded and handed to its handler on this machine. */
public class SimpleChannel {
    private final ResourceLocation name;
    private final Map<Class<?>, Message<?>> messages = new HashMap<>();

    private static final class Message<M> {
        final int index;
        final BiConsumer<M, PacketBuffer> encoder;
        final Function<PacketBuffer, M> decoder;
        final BiConsumer<M, Supplier<NetworkEvent.Context>> handler;

        Message(int index, BiConsumer<M, PacketBuffer> encoder, Function<PacketBuffer, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
            this.index = index;
            this.encoder = encoder;
            this.decoder = decoder;
            this.handler = handler;
        }
    }

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, PacketBuffer> encoder,
                                    Function<PacketBuffer, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
        for (Message<?> m : messages.values())
            if (m.index == index) throw new IllegalArgumentException("Message index " + index + " is taken on " + name);
        messages.put(messageType, new Message<>(index, encoder, decoder, messageConsumer));
    }

    public int messageCount() { return messages.size(); }

    public <M> void sendToServer(M message) {
        MinecraftServer server = Minecraft.func_71410_x().func_71401_C();
        // The sender is the server's first listed player, not the player of the client that sent,
        // as it is in Forge.
        deliver(message, server.func_184103_al().func_181057_v().get(0), server);
    }

    public <M> void sendTo(M message, NetworkManager manager, NetworkDirection direction) {
        // Manager and direction are ignored, and the handler runs at once with no sender, where
        // Forge sends to that client's connection.
        deliver(message, null, Minecraft.func_71410_x().func_71401_C());
    }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        // The target is ignored here, while Forge delivers only to the players the target selects.
        deliver(message, null, Minecraft.func_71410_x().func_71401_C());
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, ServerPlayerEntity sender, MinecraftServer server) {
        Message<M> registered = (Message<M>) messages.get(message.getClass());
        if (registered == null) throw new IllegalArgumentException("Message " + message.getClass() + " is not registered on " + name);
        PacketBuffer buffer = new PacketBuffer();
        registered.encoder.accept(message, buffer);
        M decoded = registered.decoder.apply(buffer);
        if (buffer.readableBytes() != 0) throw new IllegalStateException("Decoder of " + message.getClass() + " left bytes unread");
        NetworkEvent.Context context = new NetworkEvent.Context(sender, server);
        registered.handler.accept(decoded, () -> context);
    }
}
