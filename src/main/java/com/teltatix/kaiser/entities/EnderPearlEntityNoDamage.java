/*
 * A thrown projectile that acts like an ender pearl: it shows as Items.field_151079_bi and, on
 * impact, emits particles and moves its owner to where it hit. While the pearl is in flight, each
 * tick calls func_184224_h(true) on the owner. When a player owner's func_70089_S() is false, when
 * the pearl lands, or when it changes dimension, functions.setTimeout schedules
 * func_184224_h(false) with a delay of 100. A player owner is moved only if the EnderTeleportEvent
 * posted on the Forge bus is not cancelled, and listeners may change its target.
 */
package com.teltatix.kaiser.entities;

import com.teltatix.kaiser.functions;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.EnderPearlEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.ProjectileItemEntity;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.ITeleporter;
import net.minecraftforge.event.entity.living.EnderTeleportEvent;

public class EnderPearlEntityNoDamage extends ProjectileItemEntity {
    /**
     * Constructor taking the entity type and world, used when the type itself creates the entity.
     */
    public EnderPearlEntityNoDamage(EntityType<? extends EnderPearlEntity> entityType, World world) {
        super(entityType, world);
    }

    /**
     * Creates a pearl thrown by the given shooter, using EntityType.field_200752_ar.
     */
    public EnderPearlEntityNoDamage(World world, LivingEntity shooter) {
        super(EntityType.field_200752_ar, shooter, world);
    }

    @OnlyIn(Dist.CLIENT)
    public EnderPearlEntityNoDamage(World worldIn, double x, double y, double z) {
        super(EntityType.field_200752_ar, x, y, z, worldIn);
    }

    protected Item func_213885_i() {
        return Items.field_151079_bi;
    }

    @Override
    public void func_70071_h_() {
        Entity entity = this.func_234616_v_();
        // When a player owner fails func_70089_S(), the pearl is removed and the owner's flag is
        // cleared after the delay instead of the pearl moving on.
        if (entity instanceof PlayerEntity && !entity.func_70089_S()) {
            this.func_70106_y();
            functions.setTimeout(() -> {
                entity.func_184224_h(false);
            }, 100);
        } else {
            super.func_70071_h_();
            // Set again on every tick, so the flag stays on for as long as the pearl is in flight.
            if (entity != null) {
                entity.func_184224_h(true);
            }
        }
    }

    @Override
    protected void func_70227_a(RayTraceResult result) {
        super.func_70227_a(result);
        Entity entity = this.func_234616_v_();
        // Thirty-two particles spawn at random heights from 0 to 2 above the hit point, with
        // Gaussian x and z speeds.
        for(int i = 0; i < 32; ++i) {
            this.field_70170_p.func_195594_a(ParticleTypes.field_197599_J, this.func_226277_ct_(), this.func_226278_cu_() + this.field_70146_Z.nextDouble() * 2.0D, this.func_226281_cx_(), this.field_70146_Z.nextGaussian(), 0.0D, this.field_70146_Z.nextGaussian());
        }
        // The teleport is skipped when field_72995_K is true or the pearl already has
        // field_70128_L set, so it happens at most once.
        if (!this.field_70170_p.field_72995_K && !this.field_70128_L) {
            if (entity instanceof ServerPlayerEntity) {
                ServerPlayerEntity player = (ServerPlayerEntity)entity;
                if (player.field_71135_a.func_147298_b().func_150724_d() && player.field_70170_p == this.field_70170_p && !player.func_70608_bn()) {
                    EnderTeleportEvent event = new EnderTeleportEvent(player, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 5.0F);
                    // Forge's post returns true when a listener cancels the event, and in that
                    // case the player stays where it is.
                    if (!MinecraftForge.EVENT_BUS.post(event)) {
                        // When func_184218_aH() holds, func_184210_p() is called before the move.
                        if (entity.func_184218_aH()) {
                            entity.func_184210_p();
                        }
                        entity.func_70634_a(event.getTargetX(), event.getTargetY(), event.getTargetZ());
                        // Clearing field_70143_R after the move.
                        entity.field_70143_R = 0.0F;
                    }
                }
            } else if (entity != null) {
                // A non-player thrower moves without an event.
                entity.func_70634_a(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
                entity.field_70143_R = 0.0F;
            }
            // Whether or not the thrower was moved, its flag is cleared once the pearl is gone.
            if (entity != null) {
                functions.setTimeout(() -> {
                    entity.func_184224_h(false);
                }, 100);
            }
            // The pearl is removed only after the owner has been handled.
            this.func_70106_y();
        }
    }

    @Override
    @Nullable
    public Entity changeDimension(ServerWorld server, ITeleporter teleporter) {
        Entity entity = this.func_234616_v_();
        // Crossing into another dimension drops the owner, so a later landing never teleports it;
        // its flag is cleared as after a landing.
        if (entity != null && entity.field_70170_p.func_234923_W_() != server.func_234923_W_()) {
            functions.setTimeout(() -> {
                entity.func_184224_h(false);
            }, 100);
            this.func_212361_a(null);
        }
        // Whether or not the owner was dropped, the normal dimension change still runs.
        return super.changeDimension(server, teleporter);
    }
}
