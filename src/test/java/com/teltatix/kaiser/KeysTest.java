/*
 * Checks how TickEventClass sends each key. An attack key held for three ticks must cost exactly
 * what one press costs, so a held key sends once. A technique key must set its cooldown again
 * after the cooldown is cleared.
 */
package com.teltatix.kaiser;

import static org.junit.jupiter.api.Assertions.*;

import com.teltatix.kaiser.items.ModItems;
import org.junit.jupiter.api.Test;

/** TickEventClass: what each key sends, and how often. */
class KeysTest extends GameTest {
    private void hold(String key, int ticks) {
        for (int i = 0; i < ticks; i++) {
            mc.pressKey(key);
            tick(1);
        }
    }

    @Test
    void attackKeysSendOncePerPress() {
        grant("esp/root", "use_disc");
        grant("esp/smooth", "smoothx");
        grant("devil/root", "eat_heart");
        for (String key : new String[] {"Esper Attack 1", "Esper Attack 2", "Esper Attack 3", "Esper Attack 4", "Esper Attack 5",
                "Wandering Spirit", "Dark Strike", "Dark World"}) {
            // 40 food, above the usual 20, covers any key's cost twice. For example, a cost of 2
            // goes 40, 38, 36.
            player.func_71024_bL().func_75114_a(40);
            hold(key, 3);
            tick(1);
            int cost = 40 - food();
            assertTrue(cost > 0, key);
            press(key);
            assertEquals(40 - 2 * cost, food(), key);
        }
        double y = player.func_226278_cu_();
        hold("Hell's Gate", 3);
        tick(1);
        // Holding Hell's Gate for three ticks must raise the player by 1 only once.
        assertEquals(y + 1, player.func_226278_cu_());
    }

    @Test
    void techniqueKeysSendOnEveryTickWhileHeld() {
        grant("sage/root", "read_scroll");
        hold("Tutelage", 1);
        assertTrue(player.func_184811_cZ().func_185141_a(ModItems.TUTELAGE));
        player.func_184811_cZ().func_185142_b(ModItems.TUTELAGE);
        hold("Tutelage", 1);
        assertTrue(player.func_184811_cZ().func_185141_a(ModItems.TUTELAGE));
    }
}
