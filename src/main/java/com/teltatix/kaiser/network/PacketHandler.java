/*
 * Creates the mod's "kaiser:channel" network channel, registers its seven message types and wraps
 * the send calls. init must run before any send method, since networkWrapper stays null until
 * then. Client and server accept each other only when both report the version string "1".
 */
package com.teltatix.kaiser.network;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.PacketDistributor;
import net.minecraftforge.fml.network.simple.SimpleChannel;

public class PacketHandler {
    private static SimpleChannel networkWrapper;
    private static final String PROTOCOL = "1";
    private static int id = 0;

    private PacketHandler() {

    }

    /**
     * Pre-increment, so the first registered message gets id 1. Ids follow call order, so both
     * sides must register in the same order, and reordering the lines in init changes every later
     * discriminator.
     */
    private static int getId() {
        return ++id;
    }

    public static void init() {
        System.out.println("Hello from Packet Handler");
        networkWrapper = NetworkRegistry.newSimpleChannel(new ResourceLocation("kaiser", "channel"), () -> PROTOCOL, PROTOCOL::equals, PROTOCOL::equals);
        networkWrapper.registerMessage(getId(), AbilityUse1.class, AbilityUse1::encode, AbilityUse1::decode, AbilityUse1::onMessage);
        networkWrapper.registerMessage(getId(), AbilityUse2.class, AbilityUse2::encode, AbilityUse2::decode, AbilityUse2::onMessage);
        networkWrapper.registerMessage(getId(), AbilityUse3.class, AbilityUse3::encode, AbilityUse3::decode, AbilityUse3::onMessage);
        networkWrapper.registerMessage(getId(), AbilityUse4.class, AbilityUse4::encode, AbilityUse4::decode, AbilityUse4::onMessage);
        networkWrapper.registerMessage(getId(), AbilityUse5.class, AbilityUse5::encode, AbilityUse5::decode, AbilityUse5::onMessage);
        networkWrapper.registerMessage(getId(), DemonicUse.class, DemonicUse::encode, DemonicUse::decode, DemonicUse::onMessage);
        networkWrapper.registerMessage(getId(), TechniqueUse.class, TechniqueUse::encode, TechniqueUse::decode, TechniqueUse::onMessage);
    }

    public static <M> void sendToClient(ServerPlayerEntity player, M message) {
        // Sends through the player's own connection, so only that client receives the message.
        networkWrapper.sendTo(message, player.field_71135_a.func_147298_b(), NetworkDirection.PLAY_TO_CLIENT);
    }

    public static <M> void sendToServer(M message) {
        networkWrapper.sendToServer(message);
    }

    public static <M> void sendToAllAround(M message, PacketDistributor.TargetPoint targetPoint) {
        // Sends to every player within the target point's range in its dimension, as
        // PacketDistributor.NEAR selects them.
        networkWrapper.send(PacketDistributor.NEAR.with(() -> targetPoint), message);
    }
}
