package com.teltatix.kaiser;

import java.util.stream.Collectors;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Item;
import net.minecraft.util.ActionResultType;

/** Small shared helpers for the item tests. */
abstract class ItemTest extends GameTest {
    /** The entity's effects, sorted, as "minecraft:name duration/amplifier [ambient] [hidden]". */
    static String fx(LivingEntity e) {
        return e.func_193076_bZ().values().stream().map(String::valueOf).sorted().collect(Collectors.joining(", "));
    }

    ActionResultType use(Item item) {
        hold(item, 1);
        return mc.rightClickItem();
    }

    float hp() {
        return player.func_110143_aJ();
    }
}
