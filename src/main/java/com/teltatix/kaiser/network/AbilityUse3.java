/*
 * Network message for a second pair of abilities, carried through the same encode, decode and
 * queued-handling path as AbilityUse2. handleMessage requires kaiser:esp/root progress and a false
 * Effects.field_76443_y check. With kaiser:esp/smooth it spends 2 from the func_71024_bL() level
 * and tries up to 16 random spots near the player. Without smooth but with kaiser:esp/thread, it
 * zeroes field_70143_R and sets off a weak explosion at the player's position that leaves blocks
 * in place.
 */
package com.teltatix.kaiser.network;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.advancements.AdvancementManager;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.potion.Effects;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkEvent;

public class AbilityUse3 {

    private final int color;
    private final double posX, posY, posZ;

    public AbilityUse3(int color, double x, double y, double z) {
        this.color = color;
        this.posX = x;
        this.posY = y;
        this.posZ = z;
    }

    /**
     * Same 28-byte layout as AbilityUse2's encode; decode must read it back in this order.
     */
    static void encode(AbilityUse3 msg, PacketBuffer packetBuffer) {
        packetBuffer.writeInt(msg.color);
        packetBuffer.writeDouble(msg.posX);
        packetBuffer.writeDouble(msg.posY);
        packetBuffer.writeDouble(msg.posZ);
    }

    static AbilityUse3 decode(PacketBuffer packetBuffer) {
        return new AbilityUse3(packetBuffer.readInt(), packetBuffer.readDouble(), packetBuffer.readDouble(), packetBuffer.readDouble());
    }

    static void onMessage(AbilityUse3 msg, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // The work runs on the main thread; getSender can be null, which handleMessage checks
        // first.
        context.enqueueWork(() -> handleMessage(msg, context.getSender()));
        context.setPacketHandled(true);
    }
    // Traces up to 8192 blocks along the player's look direction
    protected static RayTraceResult rayTrace(World worldIn, PlayerEntity playerIn, RayTraceContext.FluidMode fluidMode) {
        float pitch = playerIn.field_70125_A;
        float yaw = playerIn.field_70177_z;
        Vector3d eyePos = playerIn.func_174824_e(1.0F);
        float cosYaw = MathHelper.func_76134_b(-yaw * ((float)Math.PI / 180F) - (float)Math.PI);
        float sinYaw = MathHelper.func_76126_a(-yaw * ((float)Math.PI / 180F) - (float)Math.PI);
        float negCosPitch = -MathHelper.func_76134_b(-pitch * ((float)Math.PI / 180F));
        float sinPitch = MathHelper.func_76126_a(-pitch * ((float)Math.PI / 180F));
        float dirX = sinYaw * negCosPitch;
        float dirZ = cosYaw * negCosPitch;
        double reach = 8192.0D;
        Vector3d end = eyePos.func_72441_c(dirX * reach, sinPitch * reach, dirZ * reach);
        return worldIn.func_217299_a(new RayTraceContext(eyePos, end, RayTraceContext.BlockMode.OUTLINE, fluidMode, playerIn));
    }
    private static void handleMessage(AbilityUse3 message, ServerPlayerEntity player) {

        if (player != null) {
            if (player.field_70170_p.field_72995_K)
                return;

            AdvancementManager manager = player.func_184102_h().func_191949_aK();
            AdvancementProgress espRoot = player.func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:esp/root"))));
            if (espRoot.func_192105_a() && !player.func_70644_a(Effects.field_76443_y)) {
                if (player.func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:esp/smooth")))).func_192105_a()) {
                    // Needs at least 2, which is taken before any try, so it is spent even if all
                    // 16 tries fail.
                    if (player.func_71024_bL().func_75116_a() >= 2) {

                        player.func_71024_bL().func_75114_a(player.func_71024_bL().func_75116_a() - 2);

                        // Up to 16 tries at a random spot within 8 blocks; the first that lands ends them
                        for (int i = 0; i < 16; ++i) {
                            // nextDouble is in [0, 1), so the x offset is in [-8, 8); a draw of
                            // 0.75 moves a player at x 100 to 104.
                            double d3 = player.func_226277_ct_() + (player.func_70681_au().nextDouble() - 0.5D) * 16.0D;
                            // nextInt(16) - 8 gives -8 to 7, and the result is clamped between 0
                            // and func_234938_ad_() - 1; at y 3, an offset of -8 gives -5, which
                            // is clamped to 0.
                            double d4 = MathHelper.func_151237_a(player.func_226278_cu_() + (double) (player.func_70681_au().nextInt(16) - 8), 0.0D, player.field_70170_p.func_234938_ad_() - 1);
                            double d5 = player.func_226281_cx_() + (player.func_70681_au().nextDouble() - 0.5D) * 16.0D;

                            // The func_184218_aH check and the func_184210_p call run before each
                            // try, so that state is cleared before func_213373_a is attempted.
                            if (player.func_184218_aH()) {
                                player.func_184210_p();
                            }
                            if (player.func_213373_a(d3, d4, d5, true)) {
                                break;
                            }
                        }
                    }
                }else{
                    // This branch checks and spends no level, unlike the other three abilities in
                    // these two handlers.
                    if(player.func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:esp/thread")))).func_192105_a()){
                        // field_70143_R is zeroed before the explosion is created at the same
                        // spot.
                        player.field_70143_R = 0.0F;

                        // A null source, strength 0.1F and Explosion.Mode.NONE, so no blocks are
                        // destroyed.
                        player.field_70170_p.func_217385_a(null, player.func_226277_ct_(), player.func_226278_cu_(),player.func_226281_cx_(), 0.1F, Explosion.Mode.NONE);


                    }
                }
            }
        }
    }
}
