/*
 * Registers one entity type, kaiser:strike, built from StrikeEntity::new as a MISC entity of size
 * 0.5 by 0.5 with func_233606_a_(4) and func_233608_b_(20). Registration runs in the static
 * initializer, so it happens when the class is first loaded.
 */
package com.teltatix.kaiser.entities;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.util.registry.Registry;
import net.minecraftforge.registries.ForgeRegistryEntry;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ModEntities<T extends Entity> extends ForgeRegistryEntry<ModEntities<?>> {
    private static final Logger LOGGER = LogManager.getLogger();
    public static final EntityType<StrikeEntity> STRIKE = register(EntityType.Builder.func_220322_a(StrikeEntity::new, EntityClassification.MISC).func_220321_a(0.5f, 0.5f).func_233606_a_(4).func_233608_b_(20));

    /**
     * The registry key and the builder both get the fixed id kaiser:strike.
     */
    private static <T extends Entity> EntityType<T> register(EntityType.Builder<T> builder) {
        return Registry.func_218325_a(Registry.field_212629_r, "kaiser:strike", builder.func_206830_a("kaiser:strike"));
    }
}
