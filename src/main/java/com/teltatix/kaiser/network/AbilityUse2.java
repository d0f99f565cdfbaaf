/*
 * Network message that runs one of two abilities for the player who sent it. encode and decode
 * move a color int and three position doubles, and onMessage queues handleMessage through the
 * network context. handleMessage needs kaiser:esp/root progress and a false Effects.field_76443_y
 * check. It then runs the kaiser:esp/smooth ability, which spawns lightning at the living entities
 * the box query returns. Only without smooth does it run the kaiser:esp/thread ability, which
 * spawns a TNTNoDamage where the player's look ray ends. Each ability requires, and then deducts,
 * a level read from func_71024_bL().
 */
package com.teltatix.kaiser.network;

import com.teltatix.kaiser.entities.TNTNoDamage;

import java.util.List;
import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.advancements.AdvancementManager;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.effect.LightningBoltEntity;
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
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkEvent;

public class AbilityUse2 {

    private final int color;
    private final double posX, posY, posZ;

    public AbilityUse2(int color,double x, double y, double z) {
        this.color = color;
        this.posX = x;
        this.posY = y;
        this.posZ = z;
    }

    /**
     * Writes 4 + 8 + 8 + 8 = 28 bytes; decode must read the same types in the same order or every
     * field after a mismatch is misread.
     */
    static void encode(AbilityUse2 msg, PacketBuffer packetBuffer) {
        packetBuffer.writeInt(msg.color);
        packetBuffer.writeDouble(msg.posX);
        packetBuffer.writeDouble(msg.posY);
        packetBuffer.writeDouble(msg.posZ);
    }

    static AbilityUse2 decode(PacketBuffer packetBuffer) {
        // Java evaluates the arguments left to right, so the reads follow encode's order: color,
        // then x, y and z.
        return new AbilityUse2(packetBuffer.readInt(), packetBuffer.readDouble(),packetBuffer.readDouble(), packetBuffer.readDouble());
    }

    static void onMessage(AbilityUse2 msg, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // enqueueWork runs handleMessage on the main thread instead of the network thread;
        // getSender is null when no server player sent the message, which handleMessage checks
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
        // With yaw 0 and pitch 0, cosYaw is -1, sinYaw is about 0 and negCosPitch is -1, so the
        // direction is (0, 0, 1), along +Z. Pitch 90 gives negCosPitch about 0 and sinPitch -1,
        // which points straight down.
        float dirX = sinYaw * negCosPitch;
        float dirZ = cosYaw * negCosPitch;
        double reach = 8192.0D;
        Vector3d end = eyePos.func_72441_c(dirX * reach, sinPitch * reach, dirZ * reach);
        // The end point is the eye position plus (dirX, sinPitch, dirZ) scaled by reach. The trace
        // uses BlockMode.OUTLINE with the caller's fluidMode.
        return worldIn.func_217299_a(new RayTraceContext(eyePos, end, RayTraceContext.BlockMode.OUTLINE, fluidMode, playerIn));
    }
    private static void handleMessage(AbilityUse2 message, ServerPlayerEntity player) {

        if (player != null) {
            if (player.func_130014_f_().field_72995_K)
                return;

            AdvancementManager manager = player.func_184102_h().func_191949_aK();
            // requireNonNull throws if the manager has no kaiser:esp/root entry; the smooth and
            // thread lookups below fail the same way when they are reached.
            AdvancementProgress espRoot = player.func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:esp/root"))));
            if (espRoot.func_192105_a() && !player.func_70644_a(Effects.field_76443_y)) {
                // Smooth takes priority: a player who has it never reaches the thread branch, even
                // when the level is too low for lightning.
                if (player.func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:esp/smooth")))).func_192105_a()) {
                    // Needs at least 4; a level of 10 leaves 6 after the cast, and a level of 3
                    // does nothing and costs nothing.
                    if (player.func_71024_bL().func_75116_a() >= 4) {
                        List<Entity> entities = player.field_70170_p.func_72839_b(
                                player, new AxisAlignedBB(
                                        player.func_226277_ct_() - 16,
                                        player.func_226278_cu_() - 16,
                                        player.func_226281_cx_() - 16,
                                        player.func_226277_ct_() + 16,
                                        player.func_226278_cu_() + 16,
                                        player.func_226281_cx_() + 16
                                )
                        );
                        // The box query can return non-living entities, so they are dropped before
                        // any bolt is made.
                        entities.removeIf(e -> !(e instanceof LivingEntity));
                        entities.forEach(target -> {
                            // Each bolt is created in the target's own world and moved to its
                            // coordinates before it is added, so it strikes where the target
                            // stands.
                            LightningBoltEntity lightning = new LightningBoltEntity(EntityType.field_200728_aG, target.field_70170_p);
                            lightning.func_70107_b(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_());
                            target.field_70170_p.func_217376_c(lightning);
                        });

                        player.func_71024_bL().func_75114_a(player.func_71024_bL().func_75116_a() - 4);
                    }
                } else {
                    if (player.func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:esp/thread")))).func_192105_a()) {
                        if (player.func_71024_bL().func_75116_a() >= 6) {

                            // The 6 is taken before the trace, so it is spent wherever the ray
                            // ends.
                            player.func_71024_bL().func_75114_a(player.func_71024_bL().func_75116_a() - 6);

                            RayTraceResult rayTraceResult = rayTrace(player.field_70170_p, player, RayTraceContext.FluidMode.ANY);

                            double posX = rayTraceResult.func_216347_e().field_72450_a;
                            // Only the height is floored: a hit at y 64.7 spawns the TNTNoDamage
                            // at 64.0, while x and z keep their fractions.
                            double posY = Math.floor(rayTraceResult.func_216347_e().field_72448_b);
                            double posZ = rayTraceResult.func_216347_e().field_72449_c;

                            TNTNoDamage tnt = new TNTNoDamage(player.field_70170_p, posX, posY, posZ, player);
                            player.field_70170_p.func_217376_c(tnt);
                        }
                    }
                }
            }
        }
    }
}
