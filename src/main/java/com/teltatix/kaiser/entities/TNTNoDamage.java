package com.teltatix.kaiser.entities;

import com.teltatix.kaiser.functions;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.world.World;

/**
 * TNT whose blast does not hurt the one who set it. Like EnderPearlEntityNoDamage, it makes that
 * entity invulnerable for the blast, and the flag is cleared through functions.setTimeout with a
 * delay of 100.
 */
public class TNTNoDamage extends TNTEntity {
    public TNTNoDamage(World world, double x, double y, double z, LivingEntity igniter) {
        super(world, x, y, z, igniter);
    }

    @Override
    protected void func_70515_d() {
        LivingEntity igniter = this.func_94083_c();
        igniter.func_184224_h(true);
        super.func_70515_d();
        functions.setTimeout(() -> {
            igniter.func_184224_h(false);
        }, 100);
    }
}
