/*
 * Checks the knowledge scrolls. Reading one by right-click teaches its own sage skill and grants
 * sage/root. A known skill or a fourth skill leaves the scroll unused, and esp or devil players
 * cannot read any. read() reports use by whether the main hand is empty afterwards.
 */
package com.teltatix.kaiser.items.discs.knowledgescrolls;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.teltatix.kaiser.KaiserGame;
import com.teltatix.kaiser.items.ModItems;
import net.minecraft.item.Item;
import org.junit.jupiter.api.Test;

class KnowledgeScrollsTest extends KaiserGame {

    /** Right-clicks one scroll; true if it was used up. */
    private boolean read(Item scroll) {
        hold(scroll, 1);
        mc.rightClickItem();
        // An empty hand means the single scroll was consumed; a refused read leaves it held.
        return held().func_190926_b();
    }

    @Test
    void aSageLearnsAtMostThreeSkillsOnceEachAndNoOtherPathLearnsAny() {
        for (String path : new String[] {"esp/root", "devil/root"}) {
            grant(path);
            assertFalse(read(ModItems.CANCEL), path);
            revoke(path);
        }
        assertFalse(done("sage/root") || done("sage/cancel"));
        assertTrue(read(ModItems.CANCEL));
        assertTrue(done("sage/root") && done("sage/cancel"));
        assertFalse(read(ModItems.CANCEL)); // known
        assertTrue(read(ModItems.WEAPON));
        assertTrue(read(ModItems.SUMMONING)); // the third
        // CANCEL, WEAPON and SUMMONING have reached the limit of three, so SEALING is refused and
        // not learned.
        assertFalse(read(ModItems.SEALING));
        assertFalse(done("sage/sealing"));
    }

    @Test
    void eachScrollTeachesItsOwnSkillOnce() {
        Item[] scrolls = {ModItems.OBEDIENCE, ModItems.SEALING, ModItems.SUMMONING, ModItems.WEAPON,
            ModItems.TRANSFER, ModItems.CANCEL, ModItems.TUTELAGE, ModItems.TRANSCRIPTION};
        for (int i = 0; i < scrolls.length; i++) {
            // Revoking every skill first keeps the three-skill limit from refusing any scroll in
            // this loop.
            for (String k : SAGE) revoke("sage/" + k);
            // scrolls[i] must teach SAGE[i], so the two arrays have to stay in the same order.
            assertTrue(read(scrolls[i]), SAGE[i]);
            assertFalse(read(scrolls[i]), SAGE[i]);
            for (int j = 0; j < SAGE.length; j++) assertEquals(i == j, done("sage/" + SAGE[j]), SAGE[j]);
        }
        // The last refused read leaves its one scroll in hand.
        assertEquals(1, held().func_190916_E());
    }
}
