/*
 * Same packet layout and handling shape as the other ability message, but with different actions.
 * Its handler checks "kaiser:esp/root" progress and an effect, then takes the "kaiser:esp/smooth"
 * branch if that progress is done, else tries "kaiser:esp/thread". The smooth branch costs 16 from
 * the value read through func_71024_bL().func_75116_a() and applies two effect instances to the
 * sender. The thread branch costs 8 and adds six TNTNoDamage entities scattered around the sender.
 * onMessage defers all of this to the context's work queue, and rayTrace is an unrelated helper
 * for a long look-direction block trace.
 */
package com.teltatix.kaiser.network;

import com.teltatix.kaiser.entities.TNTNoDamage;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.advancements.AdvancementManager;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkEvent;

public class AbilityUse5 {
    private final int color;
    private final double posX;
    private final double posY;
    private final double posZ;

    public AbilityUse5(int color, double posX, double posY, double posZ) {
        this.color = color;
        this.posX = posX;
        this.posY = posY;
        this.posZ = posZ;
    }

    /**
     * The layout must match decode exactly: an int then three doubles, 28 bytes.
     */
    static void encode(final AbilityUse5 msg, final PacketBuffer packetBuffer) {
        packetBuffer.writeInt(msg.color);
        packetBuffer.writeDouble(msg.posX);
        packetBuffer.writeDouble(msg.posY);
        packetBuffer.writeDouble(msg.posZ);
    }

    static AbilityUse5 decode(final PacketBuffer packetBuffer) {
        // Arguments are evaluated left to right, so the reads land in color, posX, posY, posZ
        // order.
        return new AbilityUse5(packetBuffer.readInt(), packetBuffer.readDouble(), packetBuffer.readDouble(), packetBuffer.readDouble());
    }

    static void onMessage(final AbilityUse5 msg, final Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // The sender is fetched inside the queued lambda, so a null sender is only seen, and
        // rejected, in handleMessage.
        context.enqueueWork(() -> handleMessage(msg, context.getSender()));
        // The packet is marked handled at once, before the queued work has run.
        context.setPacketHandled(true);
    }

    // Traces up to 8192 blocks along the player's look direction.
    protected static RayTraceResult rayTrace(World worldIn, PlayerEntity playerIn, RayTraceContext.FluidMode fluidMode) {
        float pitch = playerIn.field_70125_A;
        float yaw = playerIn.field_70177_z;
        Vector3d eyePos = playerIn.func_174824_e(1.0F);
        // With pitch 90, negCosPitch is about 0 and sinPitch is -1, so dirX and dirZ are about 0
        // and the end point lies 8192 straight below the eyes.
        float cosYaw = MathHelper.func_76134_b(-yaw * ((float)Math.PI / 180F) - (float)Math.PI);
        float sinYaw = MathHelper.func_76126_a(-yaw * ((float)Math.PI / 180F) - (float)Math.PI);
        float negCosPitch = -MathHelper.func_76134_b(-pitch * ((float)Math.PI / 180F));
        float sinPitch = MathHelper.func_76126_a(-pitch * ((float)Math.PI / 180F));
        float dirX = sinYaw * negCosPitch;
        float dirZ = cosYaw * negCosPitch;
        double reach = 8192.0;
        Vector3d end = eyePos.func_72441_c(dirX * reach, sinPitch * reach, dirZ * reach);
        return  worldIn.func_217299_a(new RayTraceContext(eyePos, end, RayTraceContext.BlockMode.OUTLINE, fluidMode, playerIn));
    }

    private static void handleMessage(final AbilityUse5 message, final ServerPlayerEntity sender) {
        if (sender == null) {
            return;
        }
        // Every advancement lookup is wrapped in Objects.requireNonNull, so a missing advancement
        // throws before any cost is taken.
        AdvancementManager advancementManager = sender.func_184102_h().func_191949_aK();
        AdvancementProgress progressRoot = sender.func_192039_O().func_192747_a(Objects.requireNonNull(advancementManager.func_192778_a(new ResourceLocation("kaiser:esp/root"))));
        // The root check and the effect check come before both branches, so neither branch can run
        // past them.
        if (!progressRoot.func_192105_a())
            return;
        if (sender.func_70644_a(Effects.field_76443_y))
            return;
        AdvancementProgress progressSmooth = sender.func_192039_O().func_192747_a(Objects.requireNonNull(advancementManager.func_192778_a(new ResourceLocation("kaiser:esp/smooth"))));
        // Thread progress is consulted only when smooth progress is not done. With both done, a
        // value under 16 does nothing at all.
        if (progressSmooth.func_192105_a()) {
            if (sender.func_71024_bL().func_75116_a() >= 16) {
                // The 16 is taken before the effects are applied; a value of 20 drops to 4, and 15
                // or less skips the whole block.
                sender.func_71024_bL().func_75114_a(sender.func_71024_bL().func_75116_a() - 16);
                // Both instances use duration 160; the amplifiers are 4 here and 40 on the next
                // line.
                sender.func_195064_c(new EffectInstance(Effects.field_76429_m, 160, 4));
                sender.func_195064_c(new EffectInstance(Effects.field_76437_t, 160, 40));
            }
        }
        else {
            AdvancementProgress progressThread = sender.func_192039_O().func_192747_a(Objects.requireNonNull(advancementManager.func_192778_a(new ResourceLocation("kaiser:esp/thread"))));
            if (progressThread.func_192105_a()) {
                // Below 8 the handler returns with nothing done; otherwise the 8 is taken before
                // any entity is added, so a value of 8 drops to 0.
                if (sender.func_71024_bL().func_75116_a() < 8) return;
                sender.func_71024_bL().func_75114_a(sender.func_71024_bL().func_75116_a() - 8);
                // Math.random() lies in [0, 1), so times 6 minus 3 gives an offset in [-3, 3) on x
                // and z, and times 2 minus 1 gives one in [-1, 1) on y. A draw of 0.5 gives no
                // offset.
                // Each of the six is built and added separately, with fresh random offsets and a
                // fresh read of the sender's position.
                sender.field_70170_p.func_217376_c(new TNTNoDamage(sender.field_70170_p, sender.func_226277_ct_() + Math.random() * 6 - 3, sender.func_226278_cu_() + Math.random() * 2 - 1, sender.func_226281_cx_() + Math.random() * 6 - 3, sender));
                // Each of these lines repeats the spawn above with the sender passed as the last
                // constructor argument.
                sender.field_70170_p.func_217376_c(new TNTNoDamage(sender.field_70170_p, sender.func_226277_ct_() + Math.random() * 6 - 3, sender.func_226278_cu_() + Math.random() * 2 - 1, sender.func_226281_cx_() + Math.random() * 6 - 3, sender));
                sender.field_70170_p.func_217376_c(new TNTNoDamage(sender.field_70170_p, sender.func_226277_ct_() + Math.random() * 6 - 3, sender.func_226278_cu_() + Math.random() * 2 - 1, sender.func_226281_cx_() + Math.random() * 6 - 3, sender));
                sender.field_70170_p.func_217376_c(new TNTNoDamage(sender.field_70170_p, sender.func_226277_ct_() + Math.random() * 6 - 3, sender.func_226278_cu_() + Math.random() * 2 - 1, sender.func_226281_cx_() + Math.random() * 6 - 3, sender));
                sender.field_70170_p.func_217376_c(new TNTNoDamage(sender.field_70170_p, sender.func_226277_ct_() + Math.random() * 6 - 3, sender.func_226278_cu_() + Math.random() * 2 - 1, sender.func_226281_cx_() + Math.random() * 6 - 3, sender));
                sender.field_70170_p.func_217376_c(new TNTNoDamage(sender.field_70170_p, sender.func_226277_ct_() + Math.random() * 6 - 3, sender.func_226278_cu_() + Math.random() * 2 - 1, sender.func_226281_cx_() + Math.random() * 6 - 3, sender));
            }

        }
    }
}
