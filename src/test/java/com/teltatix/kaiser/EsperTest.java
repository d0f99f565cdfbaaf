/*
 * Checks the five esper keys on both paths, and the pearl and TNT they spawn. esper grants
 * esp/root and esp/thread, plus esp/smooth when asked, so one player can test either branch. Each
 * test presses a key and then reads positions, health, velocity, effects and food. The pearl and
 * TNT tests also sleep past the 100 ms setTimeout that clears the invulnerable flag.
 */
package com.teltatix.kaiser;

import static org.junit.jupiter.api.Assertions.*;

import com.teltatix.kaiser.entities.EnderPearlEntityNoDamage;
import com.teltatix.kaiser.entities.TNTNoDamage;
import java.util.List;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.WolfEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.EnderTeleportEvent;
import org.junit.jupiter.api.Test;

/** Esper Attack 1..5 (AbilityUse1..5), the pearl and the no-damage TNT. */
class EsperTest extends GameTest {
    /**
     * The player's spawn point, written as a position prints; positions are compared as these
     * strings.
     */
    private static final String START = "(0.50, 64.00, 0.50)";

    /** An esper of the thread path, and of the smooth one too if asked: smooth must win. */
    private void esper(boolean smooth, int food) {
        grant("esp/root", "use_disc");
        grant("esp/thread", "threadx");
        if (smooth) grant("esp/smooth", "smoothx");
        food(food);
    }

    private static String pos(Entity e) { return e.func_213303_ch().toString(); }

    /**
     * Holds food, entity count, position, health and field_70143_R in one string. Equal before and
     * after means the press did nothing.
     */
    private String state() { return food() + " " + world.getEntities().size() + " " + pos(player) + " " + player.func_110143_aJ() + " " + player.field_70143_R; }

    @Test
    void attack1ThreadSetsTntAtTheFeetSmoothThrowsAPearlOneFoodDoesNothing() {
        esper(false, 20);
        press("Esper Attack 1");
        // On the thread path the TNT lies exactly at START, and 2 food go, 20 to 18.
        assertEquals(START, pos(one(TNTNoDamage.class)));
        assertEquals(18, food());
        // Adding smooth switches the same key to the pearl. The first TNT has not exploded yet, so
        // both entities stand.
        grant("esp/smooth", "smoothx");
        press("Esper Attack 1");
        one(EnderPearlEntityNoDamage.class);
        one(TNTNoDamage.class);
        assertEquals(16, food());
        food(1);
        press("Esper Attack 1");
        // Player, TNT and pearl make 3 entities. At 1 food, smooth does nothing and thread is
        // never tried.
        assertEquals(3, world.getEntities().size());
        assertEquals(1, food());
    }

    @Test
    void attack2SmoothStrikesEachLivingThingWithin16() {
        esper(true, 4);
        WolfEntity near = wolf(5, 0), far = wolf(20, 0);
        press("Esper Attack 2");
        // The wolf at 5 blocks drops from 8 to 3 health, while the one at 20 is beyond the
        // 16-block reach. All 4 food go.
        assertEquals(3.0F, near.func_110143_aJ());
        assertEquals(8.0F, far.func_110143_aJ());
        assertEquals(0, food());
    }

    @Test
    void attack2ThreadSetsTntWhereThePlayerLooks() {
        esper(false, 6);
        // A block at (0, 65, 5) catches the look, and the TNT is expected on top of it, centered
        // at x 0.5.
        world.func_175656_a(new BlockPos(0, 65, 5), Blocks.field_150348_b.func_176223_P());
        press("Esper Attack 2");
        assertEquals("(0.50, 65.00, 5.00)", pos(one(TNTNoDamage.class)));
        assertEquals(0, food());
    }

    @Test
    void attack3SmoothTeleportsTheEsperNearby() {
        esper(true, 2);
        // A fixed seed makes the random teleport land the same on every run. It must stay within 8
        // blocks on x and z, at y 64.
        player.field_70146_Z.setSeed(3);
        press("Esper Attack 3");
        assertNotEquals(START, pos(player));
        assertTrue(Math.abs(player.func_226277_ct_() - 0.5) <= 8 && Math.abs(player.func_226281_cx_() - 0.5) <= 8, pos(player));
        assertEquals(64.0, player.func_226278_cu_());
        assertEquals(0, food());
    }

    @Test
    void attack3ThreadBlastsAtTheEsperForFree() {
        esper(false, 20);
        // The blast resets a fall distance of 5 to 0 and still hurts the player, and no food is
        // spent.
        player.field_70143_R = 5;
        press("Esper Attack 3");
        assertEquals(0.0F, player.field_70143_R);
        assertTrue(player.func_110143_aJ() < 20);
        assertEquals(20, food());
    }

    @Test
    void attack4SmoothPushesEverythingWithin16AlongTheLook() {
        esper(true, 13);
        WolfEntity near = wolf(5, 0), far = wolf(20, 0);
        press("Esper Attack 4");
        // The wolf at 5 gets a velocity of 3, all of it along z, the way a fresh player faces. The
        // wolf at 20 stays still.
        assertEquals(3.0, near.func_213322_ci().field_72449_c, 1e-6);
        assertEquals(3.0, near.func_213322_ci().func_72433_c(), 1e-6);
        assertEquals(0.0, far.func_213322_ci().func_72433_c());
        assertEquals(0, food());
    }

    @Test
    void attack4ThreadBlastsWhereTheEsperStoodThreeSecondsLater() {
        esper(false, 4);
        WolfEntity wolf = wolf(2, 0);
        press("Esper Attack 4");
        // The player moves 50 blocks away before the blast. The death of the wolf 2 blocks from
        // the old spot shows the blast stays where the player stood.
        player.func_70107_b(50.5, 64, 0.5);
        assertEquals(0, food());
        assertEquals(8.0F, wolf.func_110143_aJ());
        // 3300 ms covers the three seconds with a margin.
        sleep(3300);
        assertFalse(wolf.func_70089_S());
    }

    @Test
    void attack5SmoothHardensAndWeakens() {
        esper(true, 16);
        press("Esper Attack 5");
        // 158 is what remains after the two ticks of press.
        assertEquals("minecraft:resistance 158/4", player.func_70660_b(Effects.field_76429_m).toString());
        assertEquals("minecraft:weakness 158/40", player.func_70660_b(Effects.field_76437_t).toString());
        assertEquals(0, food());
    }

    @Test
    void attack5ThreadSetsSixTntThatSpareTheEsper() {
        esper(false, 8);
        WolfEntity wolf = wolf(0, 1);
        press("Esper Attack 5");
        List<TNTNoDamage> tnt = all(TNTNoDamage.class);
        assertEquals(6, tnt.size());
        for (TNTNoDamage t : tnt) {
            // Each TNT lies within 3 blocks of the player on x and z, and within 1 block up or
            // down.
            assertTrue(Math.abs(t.func_226277_ct_() - 0.5) <= 3 && Math.abs(t.func_226281_cx_() - 0.5) <= 3, pos(t));
            assertTrue(Math.abs(t.func_226278_cu_() - 64) <= 1, pos(t));
        }
        assertEquals(0, food());
        // 80 ticks lets all six explode. The wolf 1 block south is hurt while the player keeps 20
        // health.
        tick(80);
        assertTrue(all(TNTNoDamage.class).isEmpty());
        assertTrue(wolf.func_110143_aJ() < 8);
        assertEquals(20.0F, player.func_110143_aJ());
        // 200 ms outlasts the 100 ms setTimeout that clears the flag.
        sleep(200);
        assertFalse(player.func_190530_aW());
    }

    @Test
    void rootIsNeededAndSaturationBlocks() {
        grant("esp/smooth", "smoothx");
        // Round 0 has smooth alone, without esp/root. Round 1 adds root, but also
        // Effects.field_76443_y. Both rounds must leave the state unchanged.
        for (int round = 0; round < 2; round++) {
            if (round == 1) {
                grant("esp/root", "use_disc");
                player.func_195064_c(new EffectInstance(Effects.field_76443_y, 1000, 0));
            }
            String before = state();
            for (int i = 1; i <= 5; i++) press("Esper Attack " + i);
            assertEquals(before, state());
        }
    }

    @Test
    void foodIsCheckedBeforeItIsTaken() {
        // Row 0 holds the smooth costs of attacks 1 to 5 and row 1 the thread costs. 0 marks
        // thread's free attack 3, which is skipped. Each press runs one food short, for example 12
        // for smooth's attack 4.
        int[][] costs = {{2, 4, 2, 13, 16}, {2, 6, 0, 4, 8}};
        esper(true, 20);
        wolf(3, 0);
        tick(1);
        for (int[] cost : costs) {
            for (int i = 0; i < 5; i++) {
                if (cost[i] == 0) continue;
                food(cost[i] - 1);
                String before = state();
                press("Esper Attack " + (i + 1));
                assertEquals(before, state(), "Esper Attack " + (i + 1));
            }
            // Revoking smooth after the first row sends the second row down the thread branches.
            player.func_192039_O().func_192744_b(advancement("esp/smooth"), "smoothx");
        }
    }

    @Test
    void thePearlCarriesItsThrowerUnhurtAndShieldsHimWhileItFlies() {
        esper(true, 20);
        player.field_70143_R = 5;
        press("Esper Attack 1");
        EnderPearlEntityNoDamage pearl = one(EnderPearlEntityNoDamage.class);
        // The thrower is invulnerable from the moment of the throw.
        assertTrue(player.func_190530_aW());
        // Allows up to 100 ticks for the pearl to land.
        for (int i = 0; i < 100 && pearl.func_70089_S(); i++) tick(1);
        assertFalse(pearl.func_70089_S());
        // The player ends where the pearl fell, not at START, with fall distance 0 and full
        // health. The shield holds until the timeout ends it.
        assertEquals(pos(pearl), pos(player));
        assertNotEquals(START, pos(player));
        assertEquals(0.0F, player.field_70143_R);
        assertEquals(20.0F, player.func_110143_aJ());
        assertTrue(player.func_190530_aW());
        sleep(200);
        assertFalse(player.func_190530_aW());
    }

    @Test
    void aCanceledTeleportStillEndsTheShield() {
        ServerPlayerEntity thrower = player;
        // The listener stays on the static bus after this test, so the check on thrower keeps it
        // from canceling teleports in later tests' games.
        MinecraftForge.EVENT_BUS.addListener((EnderTeleportEvent e) -> e.setCanceled(mc.getServerPlayer() == thrower));
        esper(true, 20);
        press("Esper Attack 1");
        EnderPearlEntityNoDamage pearl = one(EnderPearlEntityNoDamage.class);
        for (int i = 0; i < 100 && pearl.func_70089_S(); i++) tick(1);
        // The player is still at START, yet the flag still clears 200 ms later.
        assertEquals(START, pos(player));
        sleep(200);
        assertFalse(player.func_190530_aW());
    }

    @Test
    void aDeadThrowersPearlIsRemoved() {
        esper(true, 20);
        press("Esper Attack 1");
        EnderPearlEntityNoDamage pearl = one(EnderPearlEntityNoDamage.class);
        // Health 0 kills the thrower. One tick later the pearl is gone, and the shield still ends.
        player.func_70606_j(0);
        tick(1);
        assertFalse(pearl.func_70089_S());
        sleep(200);
        assertFalse(player.func_190530_aW());
    }
}
