/*
 * Checks each scroll's health cost, its refusal conditions and its timed or area effect in
 * ItemTest's world. refusedAt sets health equal to the scroll's cost, expects the use to leave
 * health untouched, then resets it to 20. As a result, each test's following click starts from
 * full health, and the next hp() of 20 minus the cost confirms the charge. Wolves placed at chosen
 * distances, plus a TNT entity that is not living, bound each radius from both sides.
 */
package com.teltatix.kaiser;

import static com.teltatix.kaiser.items.ModItems.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.Collectors;

import com.teltatix.kaiser.entities.EnderPearlEntityNoDamage;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.passive.WolfEntity;
import net.minecraft.item.Item;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import org.junit.jupiter.api.Test;

/** items/scrolls: each costs health, and none works for a player on a path. */
class ScrollsTest extends ItemTest {

    /** The scroll is refused at the given health: nothing is charged. */
    private void refusedAt(Item scroll, float health) {
        player.func_70606_j(health);
        use(scroll);
        assertEquals(health, hp());
        // The reset to 20 matters because the next mc.rightClickItem in each test reuses the held
        // scroll, and its expected health is counted down from 20.
        player.func_70606_j(20);
    }

    private TNTEntity tnt() {
        // A non-living entity at spawn offsets 0, 0, 3, used to show which area effects reach
        // things that are not alive.
        return spawn(new TNTEntity(EntityType.field_200735_aa, world), 0, 0, 3);
    }

    @Test
    void scrollsRefuseEveryPathHolder() {
        // Pairs of advancement id then criterion, read two at a time. DEMON_SCROLL is left out of
        // the scrolls tried because a devil may still use it, as the devil demonscroll test shows.
        String[] paths = {"devil/root", "eat_heart", "esp/thread", "threadx", "esp/smooth", "smoothx"};
        for (int i = 0; i < paths.length; i += 2) {
            grant(paths[i], paths[i + 1]);
            for (Item scroll : new Item[] {CHRONO_SCROLL, END_SCROLL, KING_SCROLL, RUIN_SCROLL, SACRIFICE_SCROLL, WORLD_SCROLL}) {
                use(scroll);
                // hp() staying at 20 proves each scroll was refused before any charge.
                assertEquals(20, hp(), scroll + " for " + paths[i]);
            }
            player.func_192039_O().func_192744_b(advancement(paths[i]), paths[i + 1]);
        }
    }

    @Test
    void chronoscrollBringsThePlayerBackTenSecondsLater() {
        // Refused at 12 and charged 12 from 20: a scroll is refused when health equals its cost.
        refusedAt(CHRONO_SCROLL, 12);
        player.func_195064_c(new EffectInstance(Effects.field_76424_c, 600, 1));
        mc.rightClickItem();
        assertEquals(8, hp());
        // The speed effect was added before the use; this second effect, the new position and the
        // func_75114_a(3) change all come after it and must be undone.
        player.func_195064_c(new EffectInstance(Effects.field_76440_q, 600, 0));
        player.func_70107_b(5, 70, 5);
        player.func_71024_bL().func_75114_a(3);
        // After 10.5 s the player is as at the moment of use: health 20 rather than 8, only speed
        // 600/1, position (0.50, 64.00, 0.50) and func_75116_a at 20, with the scroll still in
        // hand.
        sleep(10500);
        assertEquals(20, hp());
        assertEquals("minecraft:speed 600/1", fx(player));
        assertEquals("(0.50, 64.00, 0.50)", player.func_213303_ch().toString());
        assertEquals(20, player.func_71024_bL().func_75116_a());
        assertSame(CHRONO_SCROLL, player.func_184614_ca().func_77973_b());
    }

    @Test
    void demonscrollKeepsLivingThingsWithinEightStillAndWeakensUnlessTheHornIsHeld() {
        // near at 3, far at 12 and the non-living TNT bracket the radius from both sides.
        WolfEntity near = wolf(3), far = wolf(12);
        TNTEntity tnt = tnt();
        refusedAt(DEMON_SCROLL, 12);
        mc.rightClickItem();
        assertEquals(8, hp());
        sleep(100);
        // All three get func_213293_j(1, 0, 0) once the scroll has taken hold; afterwards only
        // near reads 0 on field_72450_a.
        for (Entity e : new Entity[] {near, far, tnt}) e.func_213293_j(1, 0, 0);
        sleep(100);
        assertEquals(0, near.func_213322_ci().field_72450_a);
        assertEquals(1, far.func_213322_ci().field_72450_a);
        assertEquals(1, tnt.func_213322_ci().field_72450_a);
        assertEquals("minecraft:weakness 40/30 ambient", fx(player));
        hold(DEMON_HORN, 1);
        sleep(20);
        player.func_195061_cb();
        sleep(100);
        // With DEMON_HORN held, the weakness is absent after the last wait.
        assertEquals("", fx(player));
    }

    @Test
    void demonscrollOfADevilKeepsEverythingWithin24StillForLessAndEspersAreRefused() {
        // For a devil the cost drops to 6 (refused at 6, and 20 becomes 14). The wolf at 20 and
        // the TNT both stop, so the range reaches 20 and includes non-living things, and no
        // weakness is given.
        grant("devil/root", "eat_heart");
        WolfEntity wolf = wolf(20);
        TNTEntity tnt = tnt();
        refusedAt(DEMON_SCROLL, 6);
        mc.rightClickItem();
        assertEquals(14, hp());
        sleep(100);
        wolf.func_213293_j(1, 0, 0);
        tnt.func_213293_j(1, 0, 0);
        sleep(100);
        assertEquals(0, wolf.func_213322_ci().field_72450_a);
        assertEquals(0, tnt.func_213322_ci().field_72450_a);
        assertEquals("", fx(player));
        // Adding an esper path on top makes the scroll refused even at full health.
        grant("esp/smooth", "smoothx");
        refusedAt(DEMON_SCROLL, 20);
    }

    @Test
    void endscrollScattersHundredsOfPearlsThrownByThePlayer() {
        refusedAt(END_SCROLL, 12);
        mc.rightClickItem();
        assertEquals(8, hp());
        List<Entity> pearls = world.getEntities().stream().filter(e -> e instanceof EnderPearlEntityNoDamage).collect(Collectors.toList());
        // The pearl count may vary between 800 and 1000. Every pearl must be owned by the player,
        // lie within 80 of 0.5 on x and z, and sit between y 64 and 104.
        assertTrue(pearls.size() >= 800 && pearls.size() <= 1000, "" + pearls.size());
        for (Entity e : pearls) {
            assertSame(player, ((EnderPearlEntityNoDamage) e).func_234616_v_());
            assertTrue(Math.abs(e.func_226277_ct_() - 0.5) <= 80 && Math.abs(e.func_226281_cx_() - 0.5) <= 80);
            assertTrue(e.func_226278_cu_() >= 64 && e.func_226278_cu_() <= 104);
        }
    }

    /** functions.setTimeout runs its task once, after the delay. */
    @Test
    void kingscrollMakesThePlayerInvulnerableForFiveSeconds() {
        refusedAt(KING_SCROLL, 12);
        assertFalse(player.func_190530_aW());
        mc.rightClickItem();
        assertEquals(8, hp());
        // At 4700 ms the flag is still set and by 5300 ms it is cleared, bracketing the
        // five-second span.
        sleep(4700);
        assertTrue(player.func_190530_aW());
        sleep(600);
        assertFalse(player.func_190530_aW());
    }

    @Test
    void ruinscrollBlastsEveryLivingThingWithin16() {
        WolfEntity near = wolf(3), far = wolf(20);
        refusedAt(RUIN_SCROLL, 10);
        // The refused use must not harm near.
        assertTrue(near.func_70089_S());
        mc.rightClickItem();
        // near at 3 dies, far at 20 keeps its 8 health, and the player pays 10, ending at 10.
        assertFalse(near.func_70089_S());
        assertEquals(8, far.func_110143_aJ());
        assertEquals(10, hp());
        // The caster is not left with func_190530_aW set after the blast.
        assertFalse(player.func_190530_aW());
    }

    @Test
    void sacrificescrollTakesFourFromEachLivingThingWithin10AndHealsFourEach() {
        WolfEntity a = wolf(3), b = wolf(-5), far = wolf(12);
        // a is given func_184224_h(true) and still loses 4, just like b.
        a.func_184224_h(true);
        refusedAt(SACRIFICE_SCROLL, 10);
        mc.rightClickItem();
        // Two wolves are in range (a at 3, b at -5) and each drops from 8 to 4; far at 12 keeps 8,
        // and the player ends at 18.
        assertEquals(18, hp());
        assertEquals(4, a.func_110143_aJ());
        assertEquals(4, b.func_110143_aJ());
        assertEquals(8, far.func_110143_aJ());
    }

    @Test
    void worldscrollLiftsGravityAndPushesThingsAwayUntilUsedAgain() {
        WolfEntity wolf = wolf(15);
        refusedAt(WORLD_SCROLL, 12);
        assertFalse(player.func_189652_ae());
        mc.rightClickItem();
        // The first use sets func_189652_ae and costs 12; the second use clears it at no cost, so
        // health stays 8.
        assertTrue(player.func_189652_ae());
        assertEquals(8, hp());
        tick(1);
        // One tick later the wolf 15 away reads 0.5 on field_72450_a, within 1e-9.
        assertEquals(0.5, wolf.func_213322_ci().field_72450_a, 1e-9);
        mc.rightClickItem();
        assertFalse(player.func_189652_ae());
        assertEquals(8, hp());
    }
}
