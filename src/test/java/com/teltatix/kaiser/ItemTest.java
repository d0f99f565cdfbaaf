package com.teltatix.kaiser;

import java.util.stream.Collectors;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.passive.WolfEntity;
import net.minecraft.item.Item;
import net.minecraft.util.ActionResultType;

/** Small shared helpers for the item tests. */
abstract class ItemTest extends GameTest {
    /** The entity's effects, sorted, as "minecraft:name duration/amplifier [ambient] [hidden]". */
    static String fx(LivingEntity e) {
        return e.func_193076_bZ().values().stream().map(String::valueOf).sorted().collect(Collectors.joining(", "));
    }

    /** A wolf (8 health) dx blocks east of the player. */
    WolfEntity wolf(double dx) {
        return spawn(new WolfEntity(EntityType.field_200724_aC, world), dx, 0, 0);
    }

    ActionResultType use(Item item) {
        hold(item, 1);
        return mc.rightClickItem();
    }

    float hp() {
        return player.func_110143_aJ();
    }
}
