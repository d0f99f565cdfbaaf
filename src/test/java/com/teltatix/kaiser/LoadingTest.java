/*
 * Checks the mod's registrations after loading, each against a fixed count or an exact object.
 */
package com.teltatix.kaiser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.teltatix.kaiser.items.ModItems;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class LoadingTest extends GameTest {

    @Test
    void theLoaderBringsTheModUp() {
        // Counts, by identity, every registered item whose group is the mod's own tab.
        long inTab = ForgeRegistries.ITEMS.getValues().stream().filter(i -> i.func_77640_w() == Kaiser.setup.itemGroup).count();
        assertEquals(58, inTab);
        Item thread = ForgeRegistries.ITEMS.getValue(new ResourceLocation("kaiser:thread"));
        assertSame(thread, ModItems.THREAD);
        assertNull(ModItems.DEVIL_HEART);
        assertEquals(19, mc.keyBindings.size());
        assertEquals(7, NetworkRegistry.getChannel(new ResourceLocation("kaiser", "channel")).messageCount());
        // == compares identity: the registered demonheart item's func_219967_s must be
        // ModItems.DemonHeart itself.
        assertTrue(ModItems.DemonHeart == ForgeRegistries.ITEMS.getValue(new ResourceLocation("kaiser:demonheart")).func_219967_s());
    }
}
