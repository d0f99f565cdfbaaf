/*
 * Checks the grimoires. Any held book of a devil, off hand included, becomes DAEMONOLOGY, while
 * DAEMONOLOGY in anyone else's inventory becomes TATTERED. A devil or esper reading one of the six
 * books only starts its cooldown. The other tests cover each book's own effect for a plain reader.
 * Those tests place wolves with wolf(), use a book from the main hand, and then check effects,
 * health, food, blocks or positions. sleep() lets timed work run.
 */
package com.teltatix.kaiser.items.grimoires;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.teltatix.kaiser.KaiserGame;
import com.teltatix.kaiser.items.ModItems;
import java.util.Arrays;
import java.util.Map;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.item.FallingBlockEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.passive.WolfEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.item.Item;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.Test;

class GrimoiresTest extends KaiserGame {
    /** The six that share DEVIL-SWAP and GATE3 (read after the mod is loaded). */
    private static Item[] books() {
        // aDevilOrAnEsperStartsTheCooldownButGetsNothing pairs each book with a cooldown by its
        // index here, so the order matters.
        return new Item[] {ModItems.BAOPUZI, ModItems.COOKBOOK, ModItems.HOROLOGIUM, ModItems.IRON, ModItems.POISON, ModItems.SOUYU};
    }

    private void use(Item book) {
        hold(book, 1);
        mc.rightClickItem();
    }

    @Test
    void aDevilsHeldGrimoireBecomesDaemonologyWhichOthersHoldAsTattered() {
        put(8, ModItems.DAEMONOLOGY, 1);
        put(40, ModItems.DAEMONOLOGY, 1);
        tick(1);
        assertSame(ModItems.TATTERED, slot(8).func_77973_b()); // any slot
        assertSame(ModItems.TATTERED, slot(40).func_77973_b());
        assertTrue(held().func_190926_b());
        grant("devil/root");
        for (Item book : books()) {
            hold(book, 1);
            // Slot 7 is not held, so its copy of the book stays. The devil swap covers both hands
            // but not the rest of the inventory.
            put(7, book, 1);
            put(40, book, 1); // ticks as index 0, the selected slot's
            tick(1);
            assertSame(ModItems.DAEMONOLOGY, held().func_77973_b(), book.toString());
            assertSame(ModItems.DAEMONOLOGY, slot(40).func_77973_b(), book.toString());
            assertSame(book, slot(7).func_77973_b());
        }
    }

    @Test
    void aDevilOrAnEsperStartsTheCooldownButGetsNothing() {
        // These are the expected cooldowns in books() order; for example, books()[2], HOROLOGIUM,
        // expects 500.
        int[] cooldowns = {350, 300, 500, 500, 550, 600};
        String[] gates = {"devil/root", "esp/thread", "esp/smooth"};
        WolfEntity wolf = wolf(2);
        // Food starts at 10 so that a COOKBOOK that did feed would show in the check below.
        player.func_71024_bL().func_75114_a(10);
        Item[] books = books();
        for (int i = 0; i < books.length; i++) {
            // The i % 3 term cycles the gates, so each gate reads two books: i=0 uses devil/root,
            // and i=4 uses esp/thread.
            grant(gates[i % 3]);
            use(books[i]);
            revoke(gates[i % 3]);
            assertEquals(cooldowns[i], player.func_184811_cZ().getCooldowns().get(books[i]), books[i].toString());
        }
        // Nothing took effect. Food stays 10, nobody has effects, the wolf is unhurt, and the
        // block at (0, 63, 0) that SOUYU clears below is still there.
        assertEquals(10, player.func_71024_bL().func_75116_a());
        assertTrue(player.func_193076_bZ().isEmpty() && wolf.func_193076_bZ().isEmpty());
        assertEquals(wolf.func_110138_aP(), wolf.func_110143_aJ());
        assertFalse(world.func_180495_p(new BlockPos(0, 63, 0)).func_196958_f());
    }

    @Test
    void baopuziRegenerates() {
        use(ModItems.BAOPUZI);
        assertEquals("100/1", effect(Effects.field_76428_l));
    }

    @Test
    void cookbookFeedsSevenWithoutCap() {
        // 18 plus 7 gives 25, above 20, so the book's feeding is not clamped.
        player.func_71024_bL().func_75114_a(18);
        use(ModItems.COOKBOOK);
        assertEquals(25, player.func_71024_bL().func_75116_a());
    }

    @Test
    void ironStrengthens() {
        use(ModItems.IRON);
        assertEquals("200/0", effect(Effects.field_76420_g));
        assertEquals("200/0", effect(Effects.field_76429_m));
        assertEquals("200/1", effect(Effects.field_76424_c));
    }

    @Test
    void poisonGivesEachLivingThingWithin16OneBaneButSparesTheReader() {
        // One wolf stands within 16 and one beyond it, and only the near one may get a bane.
        WolfEntity near = wolf(3), far = wolf(20);
        use(ModItems.POISON);
        Map<Effect, EffectInstance> got = near.func_193076_bZ();
        assertEquals(1, got.size());
        EffectInstance bane = got.values().iterator().next();
        // The bane may be any one of these six; the test does not fix which.
        assertTrue(Arrays.asList(Effects.field_76440_q, Effects.field_76438_s, Effects.field_76421_d, Effects.field_76436_u,
            Effects.field_76437_t, Effects.field_82731_v).contains(bane.func_188419_a()));
        assertEquals(200, bane.func_76459_b());
        assertEquals(0, bane.func_76458_c());
        assertTrue(far.func_193076_bZ().isEmpty() && player.func_193076_bZ().isEmpty());
    }

    @Test
    void souyuBlowsUpAroundTheUnhurtReader() {
        WolfEntity wolf = wolf(2);
        use(ModItems.SOUYU);
        assertTrue(wolf.func_110143_aJ() < wolf.func_110138_aP());
        // The block under the reader is cleared, yet the reader keeps 20 health and gains
        // field_76429_m "50/4".
        assertTrue(world.func_180495_p(new BlockPos(0, 63, 0)).func_196958_f());
        assertEquals(20F, player.func_110143_aJ());
        assertEquals("50/4", effect(Effects.field_76429_m));
    }

    @Test
    void horologiumPutsWhatIsWithin16BackAfter5Seconds() {
        WolfEntity wolf = wolf(3);
        use(ModItems.HOROLOGIUM);
        // Both are moved after reading. At 4.5 seconds the wolf is still where it was moved to. By
        // 5.3 seconds it is back at x 3.5, where it stood at reading, while the reader stays
        // moved.
        wolf.func_70107_b(10.5, 64, 0.5);
        player.func_70107_b(5.5, 64, 5.5);
        sleep(4500);
        assertEquals(10.5, wolf.func_226277_ct_());
        sleep(800);
        assertEquals(3.5, wolf.func_226277_ct_());
        assertEquals(5.5, player.func_226277_ct_());
    }

    @Test
    void daemonologyServesOnlyADevilAndKeepsClearingWhatIsNotAlive() {
        // The arrow 2 away is the one to be cleared. The kept list holds a wolf, an item, a
        // falling block and an arrow 20 away, none of which may be removed.
        Entity arrow = spawn(new ArrowEntity(EntityType.field_200790_d, world), 2, 0, 0);
        Entity[] kept = {wolf(2), spawn(new ItemEntity(EntityType.field_200765_E, world), 1, 0, 0),
            spawn(new FallingBlockEntity(EntityType.field_200809_w, world), 0, 1, 0), spawn(new ArrowEntity(EntityType.field_200790_d, world), 20, 0, 0)};
        use(ModItems.DAEMONOLOGY);
        // For a non-devil the use starts no cooldown and the arrow lives on.
        assertFalse(player.func_184811_cZ().func_185141_a(ModItems.DAEMONOLOGY));
        sleep(50);
        assertTrue(arrow.func_70089_S());
        grant("devil/root");
        use(ModItems.DAEMONOLOGY);
        assertEquals(800, player.func_184811_cZ().getCooldowns().get(ModItems.DAEMONOLOGY));
        sleep(100);
        assertFalse(arrow.func_70089_S());
        // An arrow spawned after reading is still removed, so the clearing goes on over time.
        Entity late = spawn(new ArrowEntity(EntityType.field_200790_d, world), -3, 0, 0);
        sleep(100);
        assertFalse(late.func_70089_S());
        for (Entity e : kept) assertTrue(e.func_70089_S(), e.toString());
    }
}
