/*
 * Eats a stack of two of each item, kscroll first and then demonheart. The first bite at full food
 * must still be accepted. The second, from 0 food and 0 saturation, must refill both to 20 and
 * empty the hand.
 */
package com.teltatix.kaiser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.util.ActionResultType;
import net.minecraft.util.FoodStats;
import org.junit.jupiter.api.Test;

class EatingTest extends KaiserGame {

    @Test
    void theKScrollAndTheHeartFeedEvenAFullPlayerAndOnlyTheHeartMakesADevil() {
        FoodStats food = player.func_71024_bL();
        for (String name : new String[] {"kscroll", "demonheart"}) {
            // This is still false after the scroll, so only the heart grants devil/root.
            assertFalse(done("devil/root"));
            hold(item(name), 2);
            assertEquals(ActionResultType.CONSUME, mc.rightClickItem(), name); // full: always edible
            food.func_75114_a(0);
            food.func_75119_b(0);
            mc.rightClickItem();
            assertEquals(20, food.func_75116_a());
            assertEquals(20F, food.func_75115_e()); // 20 x 20 x 2, capped at the food level
            assertTrue(held().func_190926_b());
        }
        assertTrue(done("devil/root"));
    }
}
