/*
 * Carries an int colour and three double coordinates between sides and, on the server, runs one of
 * two advancement-gated actions for the sending player. onMessage queues handleMessage on the
 * network context. handleMessage checks "kaiser:esp/root" progress and an effect, then branches on
 * "kaiser:esp/smooth" or else "kaiser:esp/thread" progress. Each branch checks and lowers a value
 * read through func_71024_bL().func_75116_a(): one pushes nearby entities along the sender's look
 * vector, the other schedules an explosion where the sender stands. rayTrace is a separate helper
 * that builds a long block trace from a player's eyes.
 */
package com.teltatix.kaiser.network;

import com.teltatix.kaiser.functions;

import java.util.List;
import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.advancements.AdvancementManager;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.potion.Effects;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkEvent;

public class AbilityUse4 {
    private final int color;
    private final double posX;
    private final double posY;
    private final double posZ;

    public AbilityUse4(int color, double posX, double posY, double posZ) {
        this.color = color;
        this.posX = posX;
        this.posY = posY;
        this.posZ = posZ;
    }

    /**
     * Writes one int then three doubles, 28 bytes in all; decode must read the same types in the
     * same order, or every later value is misread.
     */
    static void encode(final AbilityUse4 msg, final PacketBuffer packetBuffer) {
        packetBuffer.writeInt(msg.color);
        packetBuffer.writeDouble(msg.posX);
        packetBuffer.writeDouble(msg.posY);
        packetBuffer.writeDouble(msg.posZ);
    }

    static AbilityUse4 decode(final PacketBuffer packetBuffer) {
        // Java evaluates arguments left to right, so the four reads fill color, posX, posY and
        // posZ in the order encode wrote them.
        return new AbilityUse4(packetBuffer.readInt(), packetBuffer.readDouble(), packetBuffer.readDouble(), packetBuffer.readDouble());
    }

    static void onMessage(final AbilityUse4 msg, final Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // getSender is read only when the queued work runs, and handleMessage returns at once if
        // it is null.
        context.enqueueWork(() -> handleMessage(msg, context.getSender()));
        context.setPacketHandled(true);
    }

    // Traces up to 8192 blocks along the player's look direction.
    protected static RayTraceResult rayTrace(World worldIn, PlayerEntity playerIn, RayTraceContext.FluidMode fluidMode) {
        float pitch = playerIn.field_70125_A;
        float yaw = playerIn.field_70177_z;
        Vector3d eyePos = playerIn.func_174824_e(1.0F);
        // Angles are turned from degrees to radians, and yaw is also shifted by -π. With pitch 0
        // and yaw 0, cosYaw is taken at -π, giving -1, and sinYaw about 0. negCosPitch is -1 and
        // sinPitch 0, so dirX is 0, dirZ is 1, and the end lies 8192 along +z.
        float cosYaw = MathHelper.func_76134_b(-yaw * ((float)Math.PI / 180F) - (float)Math.PI);
        float sinYaw = MathHelper.func_76126_a(-yaw * ((float)Math.PI / 180F) - (float)Math.PI);
        float negCosPitch = -MathHelper.func_76134_b(-pitch * ((float)Math.PI / 180F));
        float sinPitch = MathHelper.func_76126_a(-pitch * ((float)Math.PI / 180F));
        float dirX = sinYaw * negCosPitch;
        float dirZ = cosYaw * negCosPitch;
        double reach = 8192.0D;
        Vector3d end = eyePos.func_72441_c(dirX * reach, sinPitch * reach, dirZ * reach);
        return  worldIn.func_217299_a(new RayTraceContext(eyePos, end, RayTraceContext.BlockMode.OUTLINE, fluidMode, playerIn));
    }

    private static void handleMessage(final AbilityUse4 message, final ServerPlayerEntity sender) {
        if (sender == null) {
            return;
        }
        // Each Objects.requireNonNull below throws a NullPointerException if the named advancement
        // is not found, ending the handler before any value is taken.
        AdvancementManager advancementManager = sender.func_184102_h().func_191949_aK();
        AdvancementProgress progressRoot = sender.func_192039_O().func_192747_a(Objects.requireNonNull(advancementManager.func_192778_a(new ResourceLocation("kaiser:esp/root"))));
        if (!progressRoot.func_192105_a())
                return;
        if (sender.func_70644_a(Effects.field_76443_y))
            return;
        AdvancementProgress progressSmooth = sender.func_192039_O().func_192747_a(Objects.requireNonNull(advancementManager.func_192778_a(new ResourceLocation("kaiser:esp/smooth"))));
        // Smooth progress wins: thread progress is read only when smooth fails. So a player with
        // both only gets this branch, and gets nothing when the value is under 13.
        if (progressSmooth.func_192105_a()) {
                if (sender.func_71024_bL().func_75116_a() >= 13) {
                    // The box reaches 16 each way on every axis, a 32-wide cube centred on the
                    // sender.
                    List<Entity> entities = sender.field_70170_p.func_72839_b(sender, new AxisAlignedBB(sender.func_226277_ct_() - 16, sender.func_226278_cu_() - 16, sender.func_226281_cx_() - 16, sender.func_226277_ct_() + 16, sender.func_226278_cu_() + 16, sender.func_226281_cx_() + 16));
                    entities.forEach(entity -> {
                        // A look vector of (0.6, 0, 0.8) gives (1.8, 0, 2.4), since x and z are
                        // scaled by 3 and y by 1.
                        entity.func_213293_j(sender.func_70040_Z().field_72450_a * 3, sender.func_70040_Z().field_72448_b * 1, sender.func_70040_Z().field_72449_c * 3);
                    });
                    // The 13 is taken after the loop even if no entity was found; a value of 20
                    // drops to 7.
                    sender.func_71024_bL().func_75114_a(sender.func_71024_bL().func_75116_a() - 13);
            }
        } else {
            AdvancementProgress progressThread = sender.func_192039_O().func_192747_a(Objects.requireNonNull(advancementManager.func_192778_a(new ResourceLocation("kaiser:esp/thread"))));
            if (progressThread.func_192105_a()) {
                    if (sender.func_71024_bL().func_75116_a() < 4) return;
                    sender.func_71024_bL().func_75114_a(sender.func_71024_bL().func_75116_a() - 4);
                    // The position is copied now, so the delayed call uses where the sender stood
                    // when handled, not where it is 3000 later; the 4 is already paid.
                    double x = sender.func_226277_ct_();
                    double y = sender.func_226278_cu_();
                    double z = sender.func_226281_cx_();
                    functions.setTimeout(() -> {
                        sender.field_70170_p.func_217385_a(sender, x, y, z, 3.8F, Explosion.Mode.NONE);
                    }, 3000);
            }
        }
    }
}
