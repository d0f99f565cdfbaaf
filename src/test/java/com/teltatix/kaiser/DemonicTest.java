/*
 * Checks the six devil keys on a fresh player. Each test grants devil/root through devil, sets the
 * food level, presses a key and then reads the world: effects, entities, blocks, health and the
 * food left, which shows each key's cost. The last test covers the three ways a key does nothing:
 * no root, the Effects.field_76443_y effect, or one food too few.
 */
package com.teltatix.kaiser;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.AreaEffectCloudEntity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.passive.WolfEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.Test;

/** The devil's keys (DemonicUse 1..6). */
class DemonicTest extends GameTest {
    private void devil(int food) {
        grant("devil/root", "eat_heart");
        food(food);
    }

    /**
     * String.valueOf turns a missing effect into "null", so an absent effect fails the comparison
     * instead of throwing.
     */
    private static String fx(LivingEntity e, Effect effect) { return String.valueOf(e.func_70660_b(effect)); }

    private String state() {
        // Holds everything a key might change: food, entity count, position, effect kinds and the
        // invulnerable flag. Equal before and after means the key did nothing.
        return food() + " " + world.getEntities().size() + " " + player.func_213303_ch() + " " + player.func_193076_bZ().keySet() + " " + player.func_190530_aW();
    }

    @Test
    void wanderingSpiritHastesAndHides() {
        devil(3);
        press("Wandering Spirit");
        // 298 is what remains after the two ticks of press.
        assertEquals("minecraft:speed 298/3 hidden", fx(player, Effects.field_76424_c));
        assertEquals("minecraft:jump_boost 298/3 hidden", fx(player, Effects.field_76430_j));
        assertEquals("minecraft:invisibility 298/0 hidden", fx(player, Effects.field_76441_p));
        assertEquals(0, food());
    }

    @Test
    void demonicWordKillsTheWeakAndCostsOnlyWhenItHits() {
        devil(8);
        // The untamed wolf is 3 blocks east and the tamed one 4. The untamed one must die, while
        // the tamed one keeps its 8 health.
        WolfEntity wild = wolf(3, 0), tame = wolf(4, 0);
        tame.func_70903_f(true);
        press("Demonic Word");
        assertFalse(wild.func_70089_S());
        assertEquals(8.0F, tame.func_110143_aJ());
        assertEquals(0, food());
        // No untamed target is left, so a second press at 8 food leaves 8: the cost is taken only
        // on a hit.
        food(8);
        press("Demonic Word");
        assertEquals(8, food());
    }

    @Test
    void darkStrikeShootsAnArrow() {
        devil(3);
        press("Dark Strike");
        AbstractArrowEntity arrow = one(AbstractArrowEntity.class);
        assertSame(player, arrow.func_234616_v_());
        assertEquals(AbstractArrowEntity.PickupStatus.DISALLOWED, arrow.field_70251_a);
        assertEquals(2.0, arrow.func_70242_d());
        // Shot at 3, then slowed by two ticks of drag while the key press runs.
        assertEquals(3.0 * 0.99 * 0.99, arrow.func_213322_ci().func_72433_c(), 0.1);
        assertEquals(0, food());
    }

    @Test
    void darkWorldLaysACloudWhereThePlayerLooks() {
        devil(4);
        // A block at (0, 65, 5) gives the look something to hit, and the cloud is expected on top
        // of it at x 0.5. The wolf 4 blocks south stands inside the cloud.
        world.func_175656_a(new BlockPos(0, 65, 5), Blocks.field_150348_b.func_176223_P());
        WolfEntity wolf = wolf(0, 4);
        press("Dark World");
        assertEquals("(0.50, 65.00, 5.00)", one(AreaEffectCloudEntity.class).func_213303_ch().toString());
        for (Effect effect : new Effect[] {Effects.field_82731_v, Effects.field_76421_d, Effects.field_76437_t})
            assertEquals(1, wolf.func_70660_b(effect).func_76458_c());
        assertEquals(0, food());
    }

    /** Also the test of functions.setTimer: the effect holds during the span and stops after it. */
    @Test
    void demonicConsultationBrandsAndFeedsForTenSeconds() {
        devil(20);
        // Both experience fields are set to nonzero values so the press can be seen to zero them.
        player.field_71068_ca = 5;
        player.field_71067_cb = 30;
        press("Demonic Consultation");
        assertTrue(done("devil/brand"));
        assertTrue(player.func_190530_aW());
        assertEquals("minecraft:strength 298/5 hidden", fx(player, Effects.field_76420_g));
        assertEquals("minecraft:speed 298/7 hidden", fx(player, Effects.field_76424_c));
        assertEquals("minecraft:dolphins_grace 298/9 hidden", fx(player, Effects.field_206827_D));
        assertEquals("minecraft:regeneration 298/5 hidden", fx(player, Effects.field_76428_l));
        assertEquals("minecraft:jump_boost 298/2 hidden", fx(player, Effects.field_76430_j));
        assertEquals("minecraft:invisibility 298/1 hidden", fx(player, Effects.field_76441_p));
        assertEquals(0, player.field_71068_ca + player.field_71067_cb);
        // The timer keeps refilling: food dropped to 3 is back at 20 300 ms later, with
        // func_75115_e at 20 too.
        food(3);
        sleep(300);
        assertEquals(20, food());
        assertEquals(20.0F, player.func_71024_bL().func_75115_e());
        assertTrue(player.func_190530_aW());
        // At 10.5 s in all the timer has ended: food set to 3 stays 3, and the player is no longer
        // invulnerable.
        sleep(10200);
        food(3);
        sleep(50);
        assertEquals(3, food());
        assertFalse(player.func_190530_aW());
        // A second press now, at 3 food, does not shield the player again.
        press("Demonic Consultation");
        assertFalse(player.func_190530_aW());
    }

    @Test
    void hellsGateBuildsALitFrameAndLiftsThePlayer() {
        devil(20);
        press("Hell's Gate");
        for (int x = -2; x <= 2; x++)
            for (int y = 64; y <= 68; y++) {
                // A worked case: (0, 65) expects field_150480_ab, (2, 66) and (1, 64) are border,
                // and (1, 66) expects field_150350_a.
                Block want = x == 0 && y == 65 ? Blocks.field_150480_ab
                        : Math.abs(x) == 2 || y == 64 || y == 68 ? Blocks.field_150343_Z : Blocks.field_150350_a;
                assertSame(want, world.func_180495_p(new BlockPos(x, y, 0)).func_177230_c(), x + " " + y);
            }
        // The player ends at y 65, one above the start, and Hell's Gate costs no food.
        assertEquals(65.0, player.func_226278_cu_());
        assertEquals(20, food());
    }

    @Test
    void devilRootIsNeededSaturationBlocksAndFoodIsCheckedFirst() {
        String[] keys = {"Wandering Spirit", "Demonic Word", "Dark Strike", "Dark World", "Demonic Consultation", "Hell's Gate"};
        // A wolf 3 blocks away gives Demonic Word a target, so an unchanged state shows the key
        // was blocked and did not merely miss.
        wolf(3, 0);
        // Round 0 has no devil/root. Round 1 grants it but adds Effects.field_76443_y. Neither
        // round may change anything.
        for (int round = 0; round < 2; round++) {
            String before = state();
            for (String key : keys) press(key);
            assertEquals(before, state());
            devil(20);
            player.func_195064_c(new EffectInstance(Effects.field_76443_y, 1000, 0));
        }
        player.func_195063_d(Effects.field_76443_y);
        // Food is set one short of each cost: 2 for Wandering Spirit, 7 for Demonic Word, 2 for
        // Dark Strike, 3 for Dark World. Nothing may change, which shows food is checked before it
        // is taken.
        int[] costs = {3, 8, 3, 4};
        for (int i = 0; i < costs.length; i++) {
            food(costs[i] - 1);
            String before = state();
            press(keys[i]);
            assertEquals(before, state(), keys[i]);
        }
    }
}
