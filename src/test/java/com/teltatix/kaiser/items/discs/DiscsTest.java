/*
 * Checks the disc items and the gifts they hand out. Using a thread or smooth disc makes a new
 * player an esper of that kind, and devils and espers cannot use one. CRESCENDO, SMOOTH and THREAD
 * leave the inventory on the next tick, and the last two leave a DISC_ICON that goes the tick
 * after. EXILE revokes every path. Each test acts through mc.rightClickItem and tick, then checks
 * advancements with done and stacks with count.
 */
package com.teltatix.kaiser.items.discs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.teltatix.kaiser.KaiserGame;
import com.teltatix.kaiser.items.ModItems;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class DiscsTest extends KaiserGame {

    @ParameterizedTest
    @ValueSource(strings = {"thread", "smooth"})
    void aDiscMakesANewPlayerAnEsperOfItsKind(String kind) {
        hold(item(kind + "disc"), 1);
        mc.rightClickItem();
        // Two ticks are needed: the gifts go on the first and their DISC_ICON on the second. So
        // all three counts below come to 0.
        tick(2);
        assertTrue(done("esp/root"));
        assertTrue(done("esp/" + kind));
        // Only the chosen kind's advancement is granted, never the other.
        assertFalse(done(kind.equals("thread") ? "esp/smooth" : "esp/thread"));
        assertEquals(0, count(item(kind + "disc")) + count(item(kind)) + count(ModItems.DISC_ICON));
    }

    @Test
    void aDevilOrAnEsperCannotUseADisc() {
        for (String path : new String[] {"devil/root", "esp/root"}) {
            grant(path);
            for (Item disc : new Item[] {ModItems.THREAD_DISC, ModItems.SMOOTH_DISC}) {
                ItemStack stack = hold(disc, 1);
                mc.rightClickItem();
                // A refused use leaves the very same stack in hand with count 1.
                assertSame(stack, held());
                assertEquals(1, stack.func_190916_E());
            }
            revoke(path);
        }
        assertEquals(0, count(ModItems.THREAD) + count(ModItems.SMOOTH));
    }

    @Test
    void theGiftsLeaveAtOnceAndSmoothAndThreadLeaveADiscIconThatVanishes() {
        put(5, ModItems.CRESCENDO, 1);
        put(6, ModItems.SMOOTH, 1);
        put(7, ModItems.THREAD, 1);
        tick(1);
        assertEquals(0, count(ModItems.CRESCENDO) + count(ModItems.SMOOTH) + count(ModItems.THREAD));
        assertEquals(2, count(ModItems.DISC_ICON));
        // Receiving the gifts alone is enough to grant esp/root.
        assertTrue(done("esp/root"));
        tick(1);
        assertEquals(0, count(ModItems.DISC_ICON));
        // This item shares index 0 with the off hand. Its count of 1 at the end shows that only
        // the off-hand gift was removed each time.
        put(0, Items.field_151045_i, 1);
        for (Item gift : new Item[] {ModItems.CRESCENDO, ModItems.SMOOTH, ModItems.THREAD, ModItems.DISC_ICON}) {
            put(40, gift, 1); // the off hand ticks as index 0, the selected slot's
            tick(1);
            assertEquals(0, count(gift), gift.toString());
        }
        assertEquals(1, count(Items.field_151045_i));
    }

    @Test
    void exileRevokesEveryPathAndIsUsedUp() {
        for (String id : PATHS) grant(id);
        hold(ModItems.EXILE, 2);
        mc.rightClickItem();
        for (String id : PATHS) assertFalse(done(id), id);
        // EXILE is used up one at a time, so a stack of 2 leaves 1.
        assertEquals(1, held().func_190916_E());
    }
}
