/*
 * Carries one Esper Attack 1 request from client to server and acts on it there. onMessage queues
 * handleMessage with the sending player through enqueueWork, so the world is changed on the game's
 * work queue and not on the network thread. The handler acts only when kaiser:esp/root is done and
 * the player lacks Effects.field_76443_y. Then esp/smooth takes precedence over esp/thread, and
 * either one costs 2 food.
 */
package com.teltatix.kaiser.network;

import com.teltatix.kaiser.entities.EnderPearlEntityNoDamage;
import com.teltatix.kaiser.entities.TNTNoDamage;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.advancements.AdvancementManager;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.potion.Effects;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkEvent;

/**
 * Same wire layout as AbilityUse2. esp/smooth throws a pearl that moves the player unhurt, and
 * esp/thread sets a TNT at the player's feet that does not hurt the player.
 */
public class AbilityUse1 {

    private final int color;
    private final double posX, posY, posZ;

    public AbilityUse1(int color, double x, double y, double z) {
        this.color = color;
        this.posX = x;
        this.posY = y;
        this.posZ = z;
    }

    /**
     * One int then three doubles, 28 bytes; decode must read in the same order.
     */
    static void encode(AbilityUse1 msg, PacketBuffer packetBuffer) {
        packetBuffer.writeInt(msg.color);
        packetBuffer.writeDouble(msg.posX);
        packetBuffer.writeDouble(msg.posY);
        packetBuffer.writeDouble(msg.posZ);
    }

    /**
     * Java evaluates arguments left to right, so the int comes off the buffer before the three
     * doubles, matching the order encode writes them.
     */
    static AbilityUse1 decode(PacketBuffer packetBuffer) {
        return new AbilityUse1(packetBuffer.readInt(), packetBuffer.readDouble(), packetBuffer.readDouble(), packetBuffer.readDouble());
    }

    static void onMessage(AbilityUse1 msg, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // getSender runs inside the lambda, when the queued work runs, and not when the packet
        // arrives.
        context.enqueueWork(() -> handleMessage(msg, context.getSender()));
        // Marked handled immediately; the queued work runs later.
        context.setPacketHandled(true);
    }

    private static void handleMessage(AbilityUse1 message, ServerPlayerEntity player) {

        // A null sender, or a world with field_72995_K set, ends the handler with no effect and no
        // cost.
        if (player != null) {
            if (player.field_70170_p.field_72995_K)
                return;

            AdvancementManager manager = player.func_184102_h().func_191949_aK();
            // Objects.requireNonNull throws inside the queued work if kaiser:esp/root is not
            // loaded, so a missing advancement is not treated as not done.
            AdvancementProgress espRoot = player.func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:esp/root"))));
            if (espRoot.func_192105_a() && !player.func_70644_a(Effects.field_76443_y)) {
                // Smooth is checked first and shuts out thread. A player with both at 1 food gets
                // nothing, because the thread branch is never reached.
                if (player.func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:esp/smooth")))).func_192105_a()) {
                    // Costs 2, checked before deducting.
                    if (player.func_71024_bL().func_75116_a() >= 2) {
                        // Food is taken before the entity spawns. From 20, one press leaves 18 and
                        // a second leaves 16.
                        player.func_71024_bL().func_75114_a(player.func_71024_bL().func_75116_a() - 2);
                        EnderPearlEntityNoDamage pearl = new EnderPearlEntityNoDamage(player.field_70170_p, player);
                        // Aimed with the thrower's own field_70125_A and field_70177_z, so the
                        // pearl leaves the way the player faces.
                        pearl.func_234612_a_(player, player.field_70125_A, player.field_70177_z, 0.0F, 1.5F, 1.0F);
                        // The pearl acts only once it is added here; until then the food already
                        // taken buys nothing.
                        player.field_70170_p.func_217376_c(pearl);
                    }
                } else {
                    if (player.func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:esp/thread")))).func_192105_a()) {
                        // Costs 2, checked before deducting.
                        if (player.func_71024_bL().func_75116_a() >= 2) {
                            player.func_71024_bL().func_75114_a(player.func_71024_bL().func_75116_a() - 2);
                            // The TNT sits at the player's exact coordinates and takes the player
                            // as igniter, which is the entity TNTNoDamage makes invulnerable when
                            // it explodes.
                            TNTNoDamage tnt = new TNTNoDamage(player.field_70170_p, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), player);
                            player.field_70170_p.func_217376_c(tnt);
                        }
                    }
                }
            }
        }
    }
}
