/*
 * Carries one int technique number from client to server and runs the matching technique for the
 * sending player. encode and decode write and read that int, and onMessage queues handleMessage
 * with the sender. handleMessage first requires the kaiser:sage/root advancement and the absence
 * of the field_76443_y effect, then switches on the number. Cases 1 to 6 and 8 each also need
 * their own kaiser:sage advancement and a false func_185141_a gate for their ModItems entry, and
 * call func_185145_a on that entry once started. rayTrace is a standalone helper that
 * handleMessage does not call.
 */
package com.teltatix.kaiser.network;

import com.teltatix.kaiser.functions;
import com.teltatix.kaiser.items.ModItems;

import java.util.List;
import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.advancements.AdvancementManager;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.passive.WolfEntity;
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
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.network.NetworkEvent;

public class TechniqueUse {
    /**
     * Technique number sent by the client; handleMessage acts on 1 to 8 and does nothing for any
     * other value once its shared checks pass.
     */
    private final int attack;

    public TechniqueUse(final int attack)
    {
        this.attack = attack;
    }

    /**
     * Writes the number as a single int, so decode must read exactly one int back in the same
     * order.
     */
    static void encode(final TechniqueUse msg, final PacketBuffer packetBuffer)
    {
        packetBuffer.writeInt(msg.attack);
    }

    static TechniqueUse decode(final PacketBuffer packetBuffer)
    {
        return new TechniqueUse(packetBuffer.readInt());
    }

    /**
     * enqueueWork defers handleMessage to the main thread with the sending player, and the packet
     * is marked handled straight away, before that queued work runs.
     */
    static void onMessage(final TechniqueUse msg, final Supplier<NetworkEvent.Context> contextSupplier)
    {
        final NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> handleMessage(msg, context.getSender()));
        context.setPacketHandled(true);
    }

    // Traces blocks along the player's look direction, starting at the eyes
    protected static RayTraceResult rayTrace(World worldIn, PlayerEntity player, RayTraceContext.FluidMode fluidMode) {
        // Yaw and pitch are read in degrees and turned into radians by multiplying by 0.017453292F
        // below.
        float pitch = player.field_70125_A;
        float yaw = player.field_70177_z;
        Vector3d eyePos = player.func_174824_e(1.0F);
        // Worked case: yaw 0 and pitch 0 give cosYaw = cos(-π) = -1, sinYaw ≈ 0 and negCosPitch =
        // -1, so dirX ≈ 0 and dirZ = 1 and the ray points along +Z.
        float cosYaw = MathHelper.func_76134_b(-yaw * 0.017453292F - (float) Math.PI);
        float sinYaw = MathHelper.func_76126_a(-yaw * 0.017453292F - (float) Math.PI);
        float negCosPitch = -MathHelper.func_76134_b(-pitch * 0.017453292F);
        // With pitch 90, sinPitch = sin(-π/2) = -1 and negCosPitch is about 0, so the ray runs
        // straight down from the eyes.
        float sinPitch = MathHelper.func_76126_a(-pitch * 0.017453292F);
        float dirX = sinYaw * negCosPitch;
        float dirZ = cosYaw * negCosPitch;
        // The end point is the eye position plus 8192 blocks along the unit look direction.
        double reach = 8192.0D;
        Vector3d end = eyePos.func_72441_c(dirX * reach, sinPitch * reach, dirZ * reach);
        return worldIn.func_217299_a(new RayTraceContext(eyePos, end, RayTraceContext.BlockMode.OUTLINE, fluidMode, player));
    }

    private static void handleMessage(final TechniqueUse message, final ServerPlayerEntity player)
    {
        // getSender can return null, and without a player there is nothing to act on.
        if (player == null) return;
        if (player.field_70170_p.field_72995_K) return;

        final AdvancementManager manager = player.func_184102_h().func_191949_aK();

        // requireNonNull throws if the advancement id is not registered, ending the queued work;
        // every case's own advancement lookup behaves the same way.
        final AdvancementProgress sageRoot = player.func_192039_O().func_192747_a(
                Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:sage/root"))));

        if (!sageRoot.func_192105_a()) return;
        // While the player has field_76443_y no technique runs; case 6 and the case 8 loop apply
        // that effect to the player themselves, so they block further casts while it lasts.
        if (player.func_70644_a(Effects.field_76443_y)) return;

        switch (message.attack) {
            case 1:
                final AdvancementProgress obedience = player.func_192039_O().func_192747_a(
                        Objects.requireNonNull(manager.func_192778_a(
                                new ResourceLocation("kaiser:sage/obedience")
                        )
                        ));
                if (!obedience.func_192105_a()) return;

                // The gate is checked before starting and set with func_185145_a right after the
                // thread starts, not when it finds a target.
                if (!player.func_184811_cZ().func_185141_a(ModItems.OBEDIENCE)) {
                    // Waits for the player to hit something, then locks that mob down after a delay
                    new Thread(() -> {
                        try {
                            // Polls for about five seconds: up to 5000 passes that each sleep one
                            // millisecond.
                            for (int i = 0; i < 5000; i++) {
                                Thread.sleep(1);
                                // Difference between field_70173_aa and func_142013_aG; the check
                                // below reads it as how recent the player's last func_110144_aD
                                // event is.
                                int timer = player.field_70173_aa - player.func_142013_aG();
                                System.out.println(player.field_70173_aa);
                                System.out.println(player.func_142013_aG());
                                System.out.println(timer);
                                // i / 50 is integer division, so the allowed difference grows by
                                // one every 50 passes: at i = 120 the threshold is 2, and the loop
                                // fires only once func_110144_aD is non-null.
                                if (timer <= Math.floor(i / 50) && player.func_110144_aD() != null) {
                                    // Only the entity id is kept; the delayed lambda fetches the
                                    // entity by id again for each call, and requireNonNull throws
                                    // there if it no longer exists.
                                    int mob = Objects.requireNonNull(player.func_110144_aD()).func_145782_y();
                                    functions.setTimer(() -> {
                                        Objects.requireNonNull((LivingEntity) player.field_70170_p.func_73045_a(mob)).func_213293_j(0, 0, 0);
                                        Objects.requireNonNull((LivingEntity) player.field_70170_p.func_73045_a(mob)).func_195064_c(new EffectInstance(Effects.field_76437_t, 2, 200));
                                        Objects.requireNonNull((LivingEntity) player.field_70170_p.func_73045_a(mob)).func_195064_c(new EffectInstance(Effects.field_76440_q, 2, 200));
                                        Objects.requireNonNull((LivingEntity) player.field_70170_p.func_73045_a(mob)).func_195064_c(new EffectInstance(Effects.field_76443_y, 2, -1));
                                    }, 21000);
                                    // Stops polling after the first match, so one cast schedules
                                    // at most one lockdown.
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            System.err.println(e);
                        }
                    }).start();
                    player.func_184811_cZ().func_185145_a(ModItems.OBEDIENCE, 2400);
                }
                break;

            case 2:
                final AdvancementProgress sealing = player.func_192039_O().func_192747_a(
                        Objects.requireNonNull(manager.func_192778_a(
                                new ResourceLocation("kaiser:sage/sealing")
                        )
                        ));
                if (!sealing.func_192105_a()) return;

                if (!player.func_184811_cZ().func_185141_a(ModItems.SEALING)) {
                    // The centre is fixed at cast time, so walking away before the timer fires
                    // does not move the square.
                    Vector3d pos = player.func_213303_ch();
                    functions.setTimer(() -> {
                        // Entities are gathered when the timer fires, not at cast, within 11
                        // blocks of the saved centre on every axis.
                        List<Entity> entities = player.field_70170_p.func_72839_b(
                                player,
                                new AxisAlignedBB(
                                        pos.field_72450_a - 11, pos.field_72448_b - 11, pos.field_72449_c - 11.0D,
                                        pos.field_72450_a + 11, pos.field_72448_b + 11, pos.field_72449_c + 11.0D
                                )
                        );

                        // Entities near the edges of the square around the cast point get pinned to its borders
                        for (Entity entity : entities) {
                            // Example with centre x = 100: an entity at x = 108.5 is snapped to
                            // 108 and stopped, one at 110.2 is pushed to 111, and one at 109.5
                            // falls between the bands and is left alone.
                            if (entity.func_226277_ct_() >= pos.field_72450_a + 8.0D && entity.func_226277_ct_() <= pos.field_72450_a + 9.0) {
                                entity.func_70107_b(pos.field_72450_a + 8.0D, entity.func_226278_cu_(), entity.func_226281_cx_());
                                entity.func_213293_j(0, 0, 0);
                            }
                            if (entity.func_226277_ct_() >= pos.field_72450_a + 10.0D && entity.func_226277_ct_() <= pos.field_72450_a + 11.0) {
                                entity.func_70107_b(pos.field_72450_a + 11.0D, entity.func_226278_cu_(), entity.func_226281_cx_());
                                entity.func_213293_j(0, 0, 0);
                            }
                            if (entity.func_226277_ct_() <= pos.field_72450_a - 8.0D && entity.func_226277_ct_() >= pos.field_72450_a - 9.0) {
                                entity.func_70107_b(pos.field_72450_a - 8.0D, entity.func_226278_cu_(), entity.func_226281_cx_());
                                entity.func_213293_j(0, 0, 0);
                            }
                            if (entity.func_226277_ct_() <= pos.field_72450_a - 10.0D && entity.func_226277_ct_() >= pos.field_72450_a - 11.0) {
                                entity.func_70107_b(pos.field_72450_a - 11.0D, entity.func_226278_cu_(), entity.func_226281_cx_());
                                entity.func_213293_j(0, 0, 0);
                            }

                            // The Z checks run after the X checks and read the possibly moved
                            // position, so an entity in a corner band is snapped on both axes; Y
                            // is never changed.
                            if (entity.func_226281_cx_() >= pos.field_72449_c + 8.0D && entity.func_226281_cx_() <= pos.field_72449_c + 9.0) {
                                entity.func_70107_b(entity.func_226277_ct_(), entity.func_226278_cu_(), pos.field_72449_c + 8.0D);
                                entity.func_213293_j(0, 0, 0);
                            }
                            if (entity.func_226281_cx_() >= pos.field_72449_c + 10.0D && entity.func_226281_cx_() <= pos.field_72449_c + 11.0) {
                                entity.func_70107_b(entity.func_226277_ct_(), entity.func_226278_cu_(), pos.field_72449_c + 11.0D);
                                entity.func_213293_j(0, 0, 0);
                            }
                            if (entity.func_226281_cx_() <= pos.field_72449_c - 8.0D && entity.func_226281_cx_() >= pos.field_72449_c - 9.0) {
                                entity.func_70107_b(entity.func_226277_ct_(), entity.func_226278_cu_(), pos.field_72449_c - 8.0D);
                                entity.func_213293_j(0, 0, 0);
                            }
                            if (entity.func_226281_cx_() <= pos.field_72449_c - 10.0D && entity.func_226281_cx_() >= pos.field_72449_c - 11.0) {
                                entity.func_70107_b(entity.func_226277_ct_(), entity.func_226278_cu_(), pos.field_72449_c - 11.0D);
                                entity.func_213293_j(0, 0, 0);
                            }

                        }
                    }, 21000);
                    // The gate is set as soon as the timer is scheduled, not when it fires.
                    player.func_184811_cZ().func_185145_a(ModItems.SEALING, 800);
                }
                break;

            case 3:
                final AdvancementProgress summon = player.func_192039_O().func_192747_a(
                        Objects.requireNonNull(manager.func_192778_a(
                                new ResourceLocation("kaiser:sage/summon")
                        )
                        ));
                if (!summon.func_192105_a()) return;

                if (!player.func_184811_cZ().func_185141_a(ModItems.SUMMONING)) {
                    // k runs from 0 to 14 inclusive, so each cast spawns 15 wolves.
                    for (int k = 0; k <= 14; k++) {
                        // Each wolf spawns at the player's block position with
                        // SpawnReason.SPAWN_EGG, using the stack from func_184607_cu.
                        WolfEntity wolf = EntityType.field_200724_aC.func_220331_a((ServerWorld) player.field_70170_p,
                                player.func_184607_cu(), player, new BlockPos(player.func_226277_ct_(),
                                        player.func_226278_cu_(), player.func_226281_cx_()), SpawnReason.SPAWN_EGG,
                                false, false);
                        // The assert is only checked when assertions are enabled; otherwise a null
                        // wolf fails on the next call.
                        assert wolf != null;
                        // Each wolf is bound to the player through func_70903_f and func_184754_b
                        // with the player's func_110124_au.
                        wolf.func_70903_f(true);
                        wolf.func_184754_b(player.func_110124_au());
                        wolf.func_195064_c(new EffectInstance(Effects.field_82731_v, 1500, 50));
                        // The field_76443_y effect marks these wolves, and case 6 uses it to leave
                        // them untouched.
                        wolf.func_195064_c(new EffectInstance(Effects.field_76443_y, 1500, -1));
                        wolf.func_70606_j(1.0f);
                        wolf.func_195064_c(new EffectInstance(Effects.field_76429_m, 900, 5));
                    }
                    player.func_184811_cZ().func_185145_a(ModItems.SUMMONING, 1500);
                }
                break;

            case 4:
                final AdvancementProgress weapon = player.func_192039_O().func_192747_a(
                        Objects.requireNonNull(manager.func_192778_a(
                                new ResourceLocation("kaiser:sage/weapon")
                        )
                        ));
                if (!weapon.func_192105_a()) return;

                if (!player.func_184811_cZ().func_185141_a(ModItems.WEAPON)) {
                    Vector3d pos = player.func_213303_ch();
                    // func_184195_f is switched on now and only switched off inside the delayed
                    // lambda, so it stays on for the whole delay.
                    player.func_184195_f(true);
                    functions.setTimeout(() -> {
                        // func_184224_h is on only while the explosion and effect are applied and
                        // is switched back off before the lambda returns.
                        player.func_184224_h(true);
                        // The explosion uses the player's position when the lambda runs, not where
                        // the technique was cast.
                        player.field_70170_p.func_217398_a(player, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), 7.0f, false, Explosion.Mode.DESTROY);
                        player.func_195064_c(new EffectInstance(Effects.field_76429_m, 50, 4));

                        player.func_184224_h(false);
                        player.func_184195_f(false);
                    }, 4000);
                    player.func_184811_cZ().func_185145_a(ModItems.WEAPON, 1050);
                }
                break;

            case 5:
                final AdvancementProgress transfer = player.func_192039_O().func_192747_a(
                        Objects.requireNonNull(manager.func_192778_a(
                                new ResourceLocation("kaiser:sage/transfer")
                        )
                        ));
                if (!transfer.func_192105_a()) return;

                if (!player.func_184811_cZ().func_185141_a(ModItems.TRANSFER)) {
                    new Thread(() -> {
                        try {
                            // If the item is not an ArrowItem the cast throws, and the catch at
                            // the end only prints it, so no arrow is fired.
                            ArrowItem arrowItem = (ArrowItem) Items.field_151032_g;
                            AbstractArrowEntity arrow = arrowItem.func_200887_a(player.field_70170_p,
                                    player.func_184614_ca(), player);
                            // The arrow is fully configured before it is handed to the server
                            // thread to be added to the world.
                            arrow.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
                            float velocity = BowItem.func_185059_b(22);
                            // Aimed from the player's pitch and yaw at three times the
                            // func_185059_b(22) value, with 1.0F inaccuracy.
                            arrow.func_234612_a_(player, player.field_70125_A, player.field_70177_z,
                                    0.0F, velocity * 3.0F, 1.0F);
                            arrow.func_70239_b(0.0);
                            arrow.func_184195_f(true);
                            // The world is changed on the server thread only: this thread just waits.
                            player.func_184102_h().execute(() -> player.field_70170_p.func_217376_c(arrow));
                            // The background thread waits two seconds while the arrow flies, then
                            // reads where it ended up.
                            Thread.sleep(2000);

                            // The blast step is posted back to the server thread, like the spawn
                            // above.
                            player.func_184102_h().execute(() -> {
                                player.func_184224_h(true);
                                try {
                                    // Blast every living entity around where the arrow ended up
                                    List<Entity> entities = player.field_70170_p.func_72839_b(
                                            player,
                                            new AxisAlignedBB(
                                                    arrow.func_226277_ct_() - 16, arrow.func_226278_cu_() - 16,
                                                    arrow.func_226281_cx_() - 16.0D,
                                                    arrow.func_226277_ct_() + 16, arrow.func_226278_cu_() + 16,
                                                    arrow.func_226281_cx_() + 16.0D
                                            )
                                    );

                                    // Each living entity in the 32-block box centred on the arrow
                                    // gets its own 1.2f explosion with Explosion.Mode.NONE; other
                                    // entities are skipped.
                                    for (Entity entity : entities) {
                                        if (entity instanceof LivingEntity) {
                                            player.field_70170_p.func_217385_a(player, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), 1.2f, Explosion.Mode.NONE);
                                        }
                                    }
                                } finally {
                                    // finally clears func_184224_h and calls func_174812_G on the
                                    // arrow even if the query or an explosion throws.
                                    player.func_184224_h(false);
                                    arrow.func_174812_G();
                                }
                            });
                        } catch (Exception e) {
                            System.err.println(e);
                        }
                    }).start();
                    // The gate is set right after the thread starts, before the arrow lands.
                    player.func_184811_cZ().func_185145_a(ModItems.TRANSFER, 550);
                }
                break;

            case 6:
                final AdvancementProgress cancel = player.func_192039_O().func_192747_a(
                        Objects.requireNonNull(manager.func_192778_a(
                                new ResourceLocation("kaiser:sage/cancel")
                        )
                        ));
                if (!cancel.func_192105_a()) return;

                if (!player.func_184811_cZ().func_185141_a(ModItems.CANCEL)) {
                    // Entities are captured at cast time in a 32-block box around the player; the
                    // later timer acts on this fixed list, so newcomers are missed and leavers are
                    // still hit.
                    List<Entity> entities = player.field_70170_p.func_72839_b(
                            player,
                            new AxisAlignedBB(
                                    player.func_226277_ct_() - 16, player.func_226278_cu_() - 16, player.func_226281_cx_() - 16.0D,
                                    player.func_226277_ct_() + 16, player.func_226278_cu_() + 16, player.func_226281_cx_() + 16.0D
                            )
                    );

                    functions.setTimer(() -> {
                        for (Entity entity : entities) {
                            // Wolves already carrying field_76443_y, such as those from case 3,
                            // are skipped; every other living entity gets func_195061_cb and then
                            // a new field_76443_y effect.
                            if (entity instanceof LivingEntity &&
                                    !(entity instanceof WolfEntity && ((LivingEntity) entity).func_70644_a(Effects.field_76443_y))
                            ) {
                                ((LivingEntity) entity).func_195061_cb();
                                ((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76443_y, 2, -1));
                            }
                        }
                        // The player also gets field_76443_y, which keeps handleMessage from
                        // starting another technique while it lasts.
                        player.func_195064_c(new EffectInstance(Effects.field_76443_y, 2, -1));
                    }, 21000);
                    player.func_184811_cZ().func_185145_a(ModItems.CANCEL, 1900);
                }
                break;

            case 7:
                // Needs only the root advancement; the TUTELAGE gate alone limits how often this
                // runs.
                if (player.func_184811_cZ().func_185141_a(ModItems.TUTELAGE)) return;

                // Clears the gates of all six other techniques so they can be cast again at once.
                player.func_184811_cZ().func_185142_b(ModItems.OBEDIENCE);
                player.func_184811_cZ().func_185142_b(ModItems.SEALING);
                player.func_184811_cZ().func_185142_b(ModItems.SUMMONING);
                player.func_184811_cZ().func_185142_b(ModItems.WEAPON);
                player.func_184811_cZ().func_185142_b(ModItems.TRANSFER);
                player.func_184811_cZ().func_185142_b(ModItems.CANCEL);
                // TUTELAGE is set between the clears; TRANSCRIPTION is a separate entry, so this
                // order does not change the result.
                player.func_184811_cZ().func_185145_a(ModItems.TUTELAGE, 5000);
                player.func_184811_cZ().func_185142_b(ModItems.TRANSCRIPTION);
                break;

            case 8:
                final AdvancementProgress transcription = player.func_192039_O().func_192747_a(
                        Objects.requireNonNull(manager.func_192778_a(
                                new ResourceLocation("kaiser:sage/transcription")
                        )
                        ));
                if (!transcription.func_192105_a()) return;

                if (!player.func_184811_cZ().func_185141_a(ModItems.TRANSCRIPTION)) {
                    // Keeps buffing the player and strikes back at whatever hit them
                    new Thread(() -> {
                        try {
                            // About eight seconds of one-millisecond passes, each posting one task
                            // to the server thread.
                            for (int i = 0; i < 8000; i++) {
                                Thread.sleep(1);
                                // Each iteration's work runs on the server thread, as the game's own.
                                player.func_184102_h().execute(() -> {
                                    // Short effects of 5 are reapplied with every posted task, so
                                    // they last as long as the loop keeps posting.
                                    player.func_195064_c(new EffectInstance(Effects.field_76429_m, 5, 5));
                                    player.func_195064_c(new EffectInstance(Effects.field_76437_t, 5, 5));
                                    player.func_195064_c(new EffectInstance(Effects.field_76443_y, 5, 5));
                                    // Zero means field_70173_aa equals func_142015_aE, i.e. the
                                    // func_70643_av entity is from the current tick.
                                    int timer = player.field_70173_aa - player.func_142015_aE();
                                    // Each task checks on its own, so several tasks run in the
                                    // same tick can each strike the same entity for 8.
                                    if (timer == 0 && player.func_70643_av() != null) {
                                        System.out.println(player.field_70173_aa);
                                        LivingEntity mob = Objects.requireNonNull(player.func_70643_av());
                                        mob.func_70097_a(DamageSource.func_76365_a(player), 8);
                                        mob.func_70057_ab();
                                    }
                                });
                            }
                        } catch (Exception e) {
                            System.err.println(e);
                        }
                    }).start();
                    // The gate is set right after the thread starts, while the loop is still
                    // running.
                    player.func_184811_cZ().func_185145_a(ModItems.TRANSCRIPTION, 2400);
                }
                break;

        }
    }
}
