// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.entity;

import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.item.EnderPearlEntity;
import net.minecraft.entity.item.FallingBlockEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.passive.WolfEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class EntityType<T extends Entity> extends ForgeRegistryEntry<EntityType<?>> {
    public static final EntityType<PlayerEntity> field_200729_aH = register("player", new Builder<PlayerEntity>(null, EntityClassification.MISC).func_220321_a(0.6F, 1.8F));
    public static final EntityType<WolfEntity> field_200724_aC = register("wolf", new Builder<WolfEntity>(WolfEntity::new, EntityClassification.CREATURE).func_220321_a(0.6F, 0.85F));
    public static final EntityType<TNTEntity> field_200735_aa = register("tnt", new Builder<TNTEntity>(TNTEntity::new, EntityClassification.MISC).func_220321_a(0.98F, 0.98F));
    public static final EntityType<EnderPearlEntity> field_200752_ar = register("ender_pearl", new Builder<EnderPearlEntity>(EnderPearlEntity::new, EntityClassification.MISC).func_220321_a(0.25F, 0.25F));
    public static final EntityType<ArrowEntity> field_200790_d = register("arrow", new Builder<ArrowEntity>(ArrowEntity::new, EntityClassification.MISC).func_220321_a(0.5F, 0.5F));
    public static final EntityType<LightningBoltEntity> field_200728_aG = register("lightning_bolt", new Builder<LightningBoltEntity>(LightningBoltEntity::new, EntityClassification.MISC).func_220321_a(0.0F, 0.0F));
    /**
     * With no factory, func_200721_a gives null for this type in this stub, unlike vanilla, whose
     * cloud type creates an entity.
     */
    public static final EntityType<AreaEffectCloudEntity> field_200788_b = register("area_effect_cloud", new Builder<AreaEffectCloudEntity>(null, EntityClassification.MISC).func_220321_a(6.0F, 0.5F));
    public static final EntityType<ItemEntity> field_200765_E = register("item", new Builder<ItemEntity>(ItemEntity::new, EntityClassification.MISC).func_220321_a(0.25F, 0.25F));
    public static final EntityType<FallingBlockEntity> field_200809_w = register("falling_block", new Builder<FallingBlockEntity>(FallingBlockEntity::new, EntityClassification.MISC).func_220321_a(0.98F, 0.98F));

    private final IFactory<T> factory;
    final float width, height;

    private EntityType(IFactory<T> factory, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    private static <T extends Entity> EntityType<T> register(String name, Builder<T> builder) {
        return ForgeRegistries.vanilla(ForgeRegistries.ENTITIES, name, builder.func_206830_a(name));
    }

    public T func_200721_a(World world) { return factory == null ? null : factory.create(this, world); }

    /**
     * Builds the entity at the middle of the block; with placeOnTop, on top of that block when it
     * is not air. The entity is added to the world.
     */
    public T func_220331_a(ServerWorld world, ItemStack stack, PlayerEntity player, BlockPos pos, SpawnReason reason, boolean placeOnTop, boolean offsetMore) {
        T entity = func_200721_a(world);
        if (entity == null) return null;
        // Lifts the entity by one whole block whenever the block is not air, and ignores
        // offsetMore; vanilla lifts it by the top of the block's collision shape.
        int lift = placeOnTop && !world.func_180495_p(pos).func_196958_f() ? 1 : 0;
        entity.func_70107_b(pos.func_177958_n() + 0.5D, pos.func_177956_o() + lift, pos.func_177952_p() + 0.5D);
        world.func_217376_c(entity);
        return entity;
    }

    public interface IFactory<T extends Entity> {
        T create(EntityType<T> type, World world);
    }

    public static class Builder<T extends Entity> {
        private final IFactory<T> factory;
        private float width = 0.6F, height = 1.8F;

        /**
         * The classification is dropped in this stub; vanilla keeps it on the type.
         */
        private Builder(IFactory<T> factory, EntityClassification classification) { this.factory = factory; }

        public static <T extends Entity> Builder<T> func_220322_a(IFactory<T> factory, EntityClassification classification) { return new Builder<>(factory, classification); }

        public Builder<T> func_220321_a(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * Tracking range and update interval are ignored here; vanilla stores both on the type.
         */
        public Builder<T> func_233606_a_(int trackingRange) { return this; }
        public Builder<T> func_233608_b_(int updateInterval) { return this; }
        public EntityType<T> func_206830_a(String id) { return new EntityType<>(factory, width, height); }
    }
}
