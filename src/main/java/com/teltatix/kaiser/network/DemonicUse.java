/*
 * Carries one int ability code from client to server and, on the server, applies one of six
 * abilities to the player who sent it. encode and decode move that single int, and onMessage
 * queues handleMessage with the sender so that the work runs on the main thread. handleMessage
 * acts only if the player has completed the "kaiser:devil/root" advancement and does not have the
 * effect Effects.field_76443_y. It then switches on the code: codes 1 to 4 check a value read
 * through func_71024_bL(), spend from it and apply their effect; code 5 is limited by an
 * advancement criterion; code 6 builds a block structure. rayTrace exists to find where code 4
 * places its cloud.
 */
package com.teltatix.kaiser.network;

import com.teltatix.kaiser.functions;

import java.util.List;
import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.advancements.AdvancementManager;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.AreaEffectCloudEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ArrowItem;
import net.minecraft.item.BowItem;
import net.minecraft.item.Items;
import net.minecraft.network.PacketBuffer;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkEvent;

public class DemonicUse {
    /**
     * Ability code that selects the branch in handleMessage; values outside 1 to 6 fall through
     * the switch and do nothing.
     */
    private final int attack;

    public DemonicUse(int attack) {
        this.attack = attack;
    }

    /**
     * The wire format is exactly one int, so decode must read the same single int; adding a field
     * means changing both methods in the same order.
     */
    static void encode(final DemonicUse msg, final PacketBuffer packetBuffer) {
        packetBuffer.writeInt(msg.attack);
    }

    static DemonicUse decode(final PacketBuffer packetBuffer) {
        return new DemonicUse(packetBuffer.readInt());
    }

    /**
     * The packet is marked handled at once, but the effects only happen when the queued task runs;
     * the sender is read at that point, and handleMessage's null check covers a context that has
     * no sender.
     */
    static void onMessage(final DemonicUse msg, final Supplier<NetworkEvent.Context> contextSupplier) {
        final NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> handleMessage(msg, context.getSender()));
        context.setPacketHandled(true);
    }

    /**
     * Turns the player's pitch and yaw, given in degrees, into a unit direction and traces from
     * the eye position to a point 8192 blocks along it, checking block outlines and using the
     * given fluid mode. With yaw 0 and pitch 0, cosYaw = cos(-π) = -1, sinYaw ≈ 0, negCosPitch =
     * -1 and sinPitch = 0, so dirX ≈ 0, the vertical part is 0 and dirZ = 1: the ray points along
     * +Z.
     */
    protected static RayTraceResult rayTrace(World worldIn, PlayerEntity player, RayTraceContext.FluidMode fluidMode) {
        float pitch = player.field_70125_A;
        float yaw = player.field_70177_z;
        Vector3d eyePos = player.func_174824_e(1.0F);
        float cosYaw = MathHelper.func_76134_b(-yaw * ((float)Math.PI / 180F) - (float)Math.PI);
        float sinYaw = MathHelper.func_76126_a(-yaw * ((float)Math.PI / 180F) - (float)Math.PI);
        float negCosPitch = -MathHelper.func_76134_b(-pitch * ((float)Math.PI / 180F));
        float sinPitch = MathHelper.func_76126_a(-pitch * ((float)Math.PI / 180F));
        float dirX = sinYaw * negCosPitch;
        float dirZ = cosYaw * negCosPitch;
        double reach = 8192;
        Vector3d end = eyePos.func_72441_c(dirX * reach, sinPitch * reach, dirZ * reach);
        return worldIn.func_217299_a(new RayTraceContext(eyePos, end, RayTraceContext.BlockMode.OUTLINE, fluidMode, player));
    }

    /**
     * The branches are independent, and each one does its own cost check, or none at all, inside
     * its case.
     */
    private static void handleMessage(final DemonicUse message, final ServerPlayerEntity player) {
        if (player != null) {
            AdvancementManager manager = player.func_184102_h().func_191949_aK();
            // requireNonNull throws if "kaiser:devil/root" is not loaded, so the queued task ends
            // before any ability runs.
            AdvancementProgress devilRoot = player.func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:devil/root"))));

            if (devilRoot.func_192105_a() && !(player.func_70644_a(Effects.field_76443_y))) {
                switch(message.attack) {
                    case 1:
                        // Needs at least 3 on that value, applies three 300-tick effects with
                        // particles and icon flags off (amplifiers 3, 3 and 0), then subtracts 3;
                        // with 5 available, 2 is left.
                        if (player.func_71024_bL().func_75116_a() >= 3) {
                            player.func_195064_c(new EffectInstance(Effects.field_76424_c, 300, 3, false, false));
                            player.func_195064_c(new EffectInstance(Effects.field_76430_j, 300, 3, false, false));
                            player.func_195064_c(new EffectInstance(Effects.field_76441_p, 300, 0, false, false));

                            player.func_71024_bL().func_75114_a(player.func_71024_bL().func_75116_a() - 3);

                        }
                        break;
                    case 2:
                        if (player.func_71024_bL().func_75116_a() >= 8) {
                            // Scans a 32-block cube centred on the player, which excludes the
                            // player itself; each living entity whose func_110138_aP() is below 20
                            // takes 1 damage credited to the player and then has func_174812_G()
                            // called.
                            List<Entity> entities = player.field_70170_p.func_72839_b(player, new AxisAlignedBB(player.func_226277_ct_() - 16, player.func_226278_cu_() - 16, player.func_226281_cx_() - 16, player.func_226277_ct_() + 16, player.func_226278_cu_() + 16, player.func_226281_cx_() + 16));
                            boolean hit = false;
                            for (Entity entity : entities) {
                                if (entity instanceof LivingEntity) {
                                    if (((LivingEntity) entity).func_110138_aP() < 20) {
                                        entity.func_70097_a(DamageSource.func_76365_a(player), 1);
                                        entity.func_174812_G();
                                        hit = true;
                                    }
                                }
                            }

                            // The 8 is charged only if at least one entity qualified, so using
                            // this with no valid target costs nothing.
                            if (hit) {
                                player.func_71024_bL().func_75114_a(player.func_71024_bL().func_75116_a() - 8);
                            }
                        }
                        break;

                    case 3:
                        if (player.func_71024_bL().func_75116_a() >= 3) {
                            // Makes an arrow from the arrow item as if shot by the player's
                            // main-hand stack, with pickup disallowed. The bow helper is given a
                            // 22-tick draw, which exceeds a full 20-tick draw, so it returns the
                            // clamped 1.0 and the arrow flies at speed 3.0 with inaccuracy 1.0.
                            // Costs 3.
                            ArrowItem arrowItem = (ArrowItem) Items.field_151032_g;
                            AbstractArrowEntity arrow = arrowItem.func_200887_a(player.field_70170_p, player.func_184614_ca(), player);
                            arrow.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
                            float velocity = BowItem.func_185059_b(22);
                            arrow.func_234612_a_(player, player.field_70125_A, player.field_70177_z, 0.0F, velocity * 3.0F, 1.0F);
                            player.field_70170_p.func_217376_c(arrow);
                            player.func_71024_bL().func_75114_a(player.func_71024_bL().func_75116_a() - 3);
                        }
                        break;

                    case 4:
                        if (player.func_71024_bL().func_75116_a() >= 4) {
                            // FluidMode.ANY lets the ray stop on fluid surfaces as well as blocks,
                            // so the cloud can sit on water.
                            RayTraceResult raytraceresult = rayTrace(player.field_70170_p, player, RayTraceContext.FluidMode.ANY);
                            double posX = raytraceresult.func_216347_e().field_72450_a;
                            // Only Y is floored, so the cloud sits at the bottom of the block's
                            // height; a hit at y 64.7 gives 64.0, while X and Z keep their
                            // fractions.
                            double posY = Math.floor(raytraceresult.func_216347_e().field_72448_b);
                            double posZ = raytraceresult.func_216347_e().field_72449_c;
                            AreaEffectCloudEntity cloud = new AreaEffectCloudEntity(player.field_70170_p, posX, posY, posZ);
                            // Three 200-tick effects at amplifier 1 go into the cloud; the spawned
                            // cloud then applies them to entities in it, and the ability costs 4.
                            cloud.func_184496_a(new EffectInstance(Effects.field_82731_v, 200, 1));
                            cloud.func_184496_a(new EffectInstance(Effects.field_76421_d, 200, 1));
                            cloud.func_184496_a(new EffectInstance(Effects.field_76437_t, 200, 1));
                            player.field_70170_p.func_217376_c(cloud);
                            player.func_71024_bL().func_75114_a(player.func_71024_bL().func_75116_a() - 4);
                        }
                        break;

                    case 5:
                        // No cost check: this branch is limited instead by the "trig" criterion of
                        // "kaiser:devil/brand". The criterion is granted before anything else, so
                        // a second message finds the advancement done and does nothing.
                        AdvancementProgress devilBrand = player.func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:devil/brand"))));
                        if (!devilBrand.func_192105_a()) {
                            player.func_192039_O().func_192750_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:devil/brand"))), "trig");
                            player.func_184224_h(true);

                            // Six 300-tick effects with particles hidden, at amplifiers from 1 to
                            // 9.
                            player.func_195064_c(new EffectInstance(Effects.field_76420_g, 300, 5, false, false));
                            player.func_195064_c(new EffectInstance(Effects.field_76424_c, 300, 7, false, false));
                            player.func_195064_c(new EffectInstance(Effects.field_206827_D, 300, 9, false, false));
                            player.func_195064_c(new EffectInstance(Effects.field_76428_l, 300, 5, false, false));
                            player.func_195064_c(new EffectInstance(Effects.field_76430_j, 300, 2, false, false));
                            player.func_195064_c(new EffectInstance(Effects.field_76441_p, 300, 1, false, false));

                            player.func_195399_b(0);
                            player.func_195394_a(0);

                            // Both scheduled tasks use the same 10000 argument to functions: the
                            // timer keeps setting the two values from func_71024_bL() to 20, and
                            // the timeout undoes the func_184224_h(true) call made above.
                            functions.setTimer(() -> {
                                player.func_71024_bL().func_75114_a(20);
                                player.func_71024_bL().func_75119_b(20);
                            }, 10000);
                            functions.setTimeout(() -> {
                                player.func_184224_h(false);
                            }, 10000);

                        }
                        break;
                    case 6:
                        // No cost or repeat check. Builds a frame in the X-Y plane at the player's
                        // Z: a row of five obsidian blocks from x-2 to x+2 at the feet, pillars at
                        // x±2 from y+1 to y+3, and another row of five at y+4. BlockPos floors the
                        // double coordinates.
                        World worldIn = player.field_70170_p;
                        PlayerEntity playerIn = player;
                        BlockState obsidian = Blocks.field_150343_Z.func_176223_P();
                        worldIn.func_175656_a(new BlockPos(playerIn.func_226277_ct_(), playerIn.func_226278_cu_(), playerIn.func_226281_cx_()), obsidian);
                        worldIn.func_175656_a(new BlockPos(playerIn.func_226277_ct_() + 1, playerIn.func_226278_cu_(), playerIn.func_226281_cx_()), obsidian);
                        worldIn.func_175656_a(new BlockPos(playerIn.func_226277_ct_() - 1, playerIn.func_226278_cu_(), playerIn.func_226281_cx_()), obsidian);
                        worldIn.func_175656_a(new BlockPos(playerIn.func_226277_ct_() + 2, playerIn.func_226278_cu_(), playerIn.func_226281_cx_()), obsidian);
                        worldIn.func_175656_a(new BlockPos(playerIn.func_226277_ct_() - 2, playerIn.func_226278_cu_(), playerIn.func_226281_cx_()), obsidian);
                        worldIn.func_175656_a(new BlockPos(playerIn.func_226277_ct_() + 2, playerIn.func_226278_cu_() + 1, playerIn.func_226281_cx_()), obsidian);
                        worldIn.func_175656_a(new BlockPos(playerIn.func_226277_ct_() - 2, playerIn.func_226278_cu_() + 1, playerIn.func_226281_cx_()), obsidian);
                        worldIn.func_175656_a(new BlockPos(playerIn.func_226277_ct_() + 2, playerIn.func_226278_cu_() + 2, playerIn.func_226281_cx_()), obsidian);
                        worldIn.func_175656_a(new BlockPos(playerIn.func_226277_ct_() - 2, playerIn.func_226278_cu_() + 2, playerIn.func_226281_cx_()), obsidian);
                        worldIn.func_175656_a(new BlockPos(playerIn.func_226277_ct_() + 2, playerIn.func_226278_cu_() + 3, playerIn.func_226281_cx_()), obsidian);
                        worldIn.func_175656_a(new BlockPos(playerIn.func_226277_ct_() - 2, playerIn.func_226278_cu_() + 3, playerIn.func_226281_cx_()), obsidian);
                        worldIn.func_175656_a(new BlockPos(playerIn.func_226277_ct_(), playerIn.func_226278_cu_() + 4, playerIn.func_226281_cx_()), obsidian);
                        worldIn.func_175656_a(new BlockPos(playerIn.func_226277_ct_() + 1, playerIn.func_226278_cu_() + 4, playerIn.func_226281_cx_()), obsidian);
                        worldIn.func_175656_a(new BlockPos(playerIn.func_226277_ct_() - 1, playerIn.func_226278_cu_() + 4, playerIn.func_226281_cx_()), obsidian);
                        worldIn.func_175656_a(new BlockPos(playerIn.func_226277_ct_() + 2, playerIn.func_226278_cu_() + 4, playerIn.func_226281_cx_()), obsidian);
                        worldIn.func_175656_a(new BlockPos(playerIn.func_226277_ct_() - 2, playerIn.func_226278_cu_() + 4, playerIn.func_226281_cx_()), obsidian);
                        BlockState air = Blocks.field_150350_a.func_176223_P();
                        // Clears the 3×3 inside (x-1 to x+1, y+1 to y+3), replacing whatever
                        // blocks were there.
                        worldIn.func_175656_a(new BlockPos(playerIn.func_226277_ct_(), playerIn.func_226278_cu_() + 1, playerIn.func_226281_cx_()), air);
                        worldIn.func_175656_a(new BlockPos(playerIn.func_226277_ct_() + 1, playerIn.func_226278_cu_() + 1, playerIn.func_226281_cx_()), air);
                        worldIn.func_175656_a(new BlockPos(playerIn.func_226277_ct_() - 1, playerIn.func_226278_cu_() + 1, playerIn.func_226281_cx_()), air);
                        worldIn.func_175656_a(new BlockPos(playerIn.func_226277_ct_(), playerIn.func_226278_cu_() + 2, playerIn.func_226281_cx_()), air);
                        worldIn.func_175656_a(new BlockPos(playerIn.func_226277_ct_() + 1, playerIn.func_226278_cu_() + 2, playerIn.func_226281_cx_()), air);
                        worldIn.func_175656_a(new BlockPos(playerIn.func_226277_ct_() - 1, playerIn.func_226278_cu_() + 2, playerIn.func_226281_cx_()), air);
                        worldIn.func_175656_a(new BlockPos(playerIn.func_226277_ct_(), playerIn.func_226278_cu_() + 3, playerIn.func_226281_cx_()), air);
                        worldIn.func_175656_a(new BlockPos(playerIn.func_226277_ct_() + 1, playerIn.func_226278_cu_() + 3, playerIn.func_226281_cx_()), air);
                        worldIn.func_175656_a(new BlockPos(playerIn.func_226277_ct_() - 1, playerIn.func_226278_cu_() + 3, playerIn.func_226281_cx_()), air);
                        BlockState fire = Blocks.field_150480_ab.func_176223_P();
                        // Fire goes in after the air so that it stays in the cleared cell at (x,
                        // y+1); the player is then moved into that cell, standing on the obsidian
                        // placed at the feet.
                        worldIn.func_175656_a(new BlockPos(playerIn.func_226277_ct_(), playerIn.func_226278_cu_() + 1, playerIn.func_226281_cx_()), fire);
                        playerIn.func_70634_a(playerIn.func_226277_ct_(), playerIn.func_226278_cu_() + 1, playerIn.func_226281_cx_());
                        break;

                }
            }
        }
    }
}
