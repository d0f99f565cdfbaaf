/*
 * Tests the sage techniques through GameTest's key presses. A press needs both sage/root and the
 * technique's own sage advancement, and its success is read from the item cooldown it starts.
 * Timed techniques are sampled by sleeping or ticking a set amount after the press and then
 * checking entity state. Presses of one technique can depend on others, since Tutelage clears
 * their cooldowns and Cancel leaves the caster unable to press.
 */
package com.teltatix.kaiser;

import static com.teltatix.kaiser.items.ModItems.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.passive.WolfEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.Item;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.Test;

/** The sage's keys (TechniqueUse 1..8). Timed techniques are checked during their span only. */
class TechniqueTest extends GameTest {
    /**
     * Same order as SKILLS: KEYS[i] is pressed for the technique granted by SKILLS[i], even where
     * the names differ, as with Summoning and summon.
     */
    private static final String[] KEYS = {"Obedience", "Sealing", "Summoning", "Weapon", "Transfer", "Cancel", "Tutelage", "Transcription"};
    private static final String[] SKILLS = {"obedience", "sealing", "summon", "weapon", "transfer", "cancel", "tutelage", "transcription"};

    /**
     * Grants the root and the one skill, each under the read_scroll criterion, the two things a
     * press requires.
     */
    private void sage(String skill) {
        grant("sage/root", "read_scroll");
        grant("sage/" + skill, "read_scroll");
    }

    private Map<Item, Integer> cds() { return player.func_184811_cZ().getCooldowns(); }

    /** The cooldown set was n ticks: press lets two ticks pass. */
    private void cd(Item item, int n) { assertEquals(n - 2, cds().get(item)); }

    /**
     * Amplifier of the given effect on e; tests call it only for effects they expect to be
     * present.
     */
    private static int amp(LivingEntity e, Effect effect) { return e.func_70660_b(effect).func_76458_c(); }

    @Test
    void rootAndSkillAreNeededAndSaturationBlocks() {
        // Skills alone, without root, start no cooldown.
        for (String skill : SKILLS) grant("sage/" + skill, "read_scroll");
        for (String key : KEYS) press(key);
        assertTrue(cds().isEmpty());
        grant("sage/root", "read_scroll");
        // With root granted but the field_76443_y effect on the player, presses still start
        // nothing.
        player.func_195064_c(new EffectInstance(Effects.field_76443_y, 1000, 0));
        for (String key : KEYS) press(key);
        assertTrue(cds().isEmpty());
        player.func_195063_d(Effects.field_76443_y);
        // After func_192744_b on every skill advancement, with root kept, only TUTELAGE starts a
        // cooldown, so it needs root alone.
        for (String skill : SKILLS) player.func_192039_O().func_192744_b(advancement("sage/" + skill), "read_scroll");
        for (String key : KEYS) press(key);
        assertEquals(Collections.singleton(TUTELAGE), cds().keySet());
    }

    @Test
    void obedienceLocksDownTheNextMobHit() {
        sage("obedience");
        WolfEntity wolf = wolf(1, 0);
        press("Obedience");
        // A 2400 cooldown reads back as 2398 after the press's two ticks.
        cd(OBEDIENCE, 2400);
        mc.attackNearest();
        sleep(100);
        wolf.func_213293_j(1, 0, 0);
        sleep(50);
        // After field_213293_j(1, 0, 0) the hit wolf still reads 0 motion, and it carries
        // amplifiers 200, 200 and -1.
        assertEquals(0.0, wolf.func_213322_ci().func_72433_c());
        assertEquals(200, amp(wolf, Effects.field_76437_t));
        assertEquals(200, amp(wolf, Effects.field_76440_q));
        assertEquals(-1, amp(wolf, Effects.field_76443_y));
    }

    @Test
    void sealingPinsMobsToAWallAroundTheCastPoint() {
        sage("sealing");
        // inner at x 8.5 and outer at z -10.5 stay put, while between at 9.5 ends at 10.0 on the
        // wall. Moving the player to 30.5 first shows the wall stays at the cast point.
        WolfEntity inner = wolf(8.5, 0), outer = wolf(0, -10.5), between = wolf(9.5, 0);
        press("Sealing");
        cd(SEALING, 800);
        player.func_70107_b(30.5, 64, 0.5);
        sleep(100);
        assertEquals(8.5, inner.func_226277_ct_());
        assertEquals(-10.5, outer.func_226281_cx_());
        assertEquals(10.0, between.func_226277_ct_());
    }

    @Test
    void summoningCallsFifteenMarkedWolves() {
        sage("summon");
        press("Summoning");
        cd(SUMMONING, 1500);
        // Fifteen wolves, each func_70909_n, owned by the player's UUID, at health 1 and with
        // amplifiers 50, -1 and 5.
        List<WolfEntity> wolves = all(WolfEntity.class);
        assertEquals(15, wolves.size());
        for (WolfEntity w : wolves) {
            assertTrue(w.func_70909_n());
            assertEquals(player.func_110124_au(), w.func_184753_b());
            assertEquals(1.0F, w.func_110143_aJ());
            assertEquals(50, amp(w, Effects.field_82731_v));
            assertEquals(-1, amp(w, Effects.field_76443_y));
            assertEquals(5, amp(w, Effects.field_76429_m));
        }
    }

    @Test
    void weaponGlowsWhileItsBlastIsPending() {
        sage("weapon");
        press("Weapon");
        cd(WEAPON, 1050);
        sleep(200);
        assertTrue(player.func_225510_bt_());
        // After 200 ms the player is flagged by func_225510_bt_, yet the block at (0, 63, 0) is
        // still field_150348_b, so the blast has not gone off.
        assertSame(Blocks.field_150348_b, world.func_180495_p(new BlockPos(0, 63, 0)).func_177230_c());
    }

    @Test
    void transferShootsAHarmlessGlowingArrowThenBlastsAroundIt() {
        sage("transfer");
        WolfEntity wolf = wolf(3, 0);
        press("Transfer");
        cd(TRANSFER, 550);
        // 100 ms plus one tick lets the arrow appear, and exactly one is expected.
        sleep(100);
        tick(1);
        List<AbstractArrowEntity> arrows = all(AbstractArrowEntity.class);
        assertEquals(1, arrows.size());
        AbstractArrowEntity arrow = arrows.get(0);
        assertSame(player, arrow.func_234616_v_());
        assertTrue(arrow.func_225510_bt_());
        // func_70242_d reads 0.0 and pickup is DISALLOWED.
        assertEquals(0.0, arrow.func_70242_d());
        assertEquals(AbstractArrowEntity.PickupStatus.DISALLOWED, arrow.field_70251_a);
        // After 2100 ms more the wolf 3 away still has 8. One more tick kills it, removes the
        // arrow, and leaves the player without func_190530_aW.
        sleep(2100);
        assertEquals(8.0F, wolf.func_110143_aJ());
        tick(1);
        assertFalse(wolf.func_70089_S());
        assertTrue(all(AbstractArrowEntity.class).isEmpty());
        assertFalse(player.func_190530_aW());
    }

    @Test
    void cancelStripsTheEffectsAroundButSparesSummonsAndSilencesTheCaster() {
        sage("cancel");
        WolfEntity wild = wolf(3, 0), summoned = wolf(4, 0);
        wild.func_195064_c(new EffectInstance(Effects.field_76424_c, 1000, 0));
        summoned.func_195064_c(new EffectInstance(Effects.field_76424_c, 1000, 0));
        // summoned carries field_76443_y at amplifier -1, the same mark the summoning test expects
        // on its wolves, and Cancel leaves its speed in place.
        summoned.func_195064_c(new EffectInstance(Effects.field_76443_y, 1000, -1));
        press("Cancel");
        cd(CANCEL, 1900);
        sleep(100);
        assertFalse(wild.func_70644_a(Effects.field_76424_c));
        // wild loses its speed and gains field_76443_y at -1.
        assertEquals(-1, amp(wild, Effects.field_76443_y));
        assertTrue(summoned.func_70644_a(Effects.field_76424_c));
        assertTrue(player.func_70644_a(Effects.field_76443_y));
        // The caster now has field_76443_y, which blocks presses as in the root test, so Tutelage
        // starts no cooldown.
        press("Tutelage");
        assertFalse(cds().containsKey(TUTELAGE));
    }

    @Test
    void transcriptionShieldsAndStrikesBack() {
        sage("transcription");
        WolfEntity wolf = wolf(1, 0);
        press("Transcription");
        cd(TRANSCRIPTION, 2400);
        sleep(100);
        tick(1);
        // One tick after the 100 ms, three effects on the player read amplifier 5.
        assertEquals(5, amp(player, Effects.field_76429_m));
        assertEquals(5, amp(player, Effects.field_76437_t));
        assertEquals(5, amp(player, Effects.field_76443_y));
        // The wolf's 4 damage is not struck back at once: after 100 ms the wolf is still at 8, and
        // one tick later the player is back at 20 with the wolf below 8.
        player.func_70097_a(DamageSource.func_76358_a(wolf), 4);
        sleep(100);
        assertEquals(8.0F, wolf.func_110143_aJ());
        tick(1);
        assertEquals(20.0F, player.func_110143_aJ());
        assertTrue(wolf.func_110143_aJ() < 8);
    }

    @Test
    void aTechniqueWaitsOutItsCooldownAndTutelageClearsTheOthers() {
        sage("summon");
        press("Summoning");
        // A second press during the cooldown summons nothing more, so the count is still 15.
        press("Summoning");
        assertEquals(15, all(WolfEntity.class).size());
        // Six other techniques are put on 100-tick cooldowns for Tutelage to clear.
        for (Item item : new Item[] {OBEDIENCE, SEALING, WEAPON, TRANSFER, CANCEL, TRANSCRIPTION}) player.func_184811_cZ().func_185145_a(item, 100);
        press("Tutelage");
        assertEquals(Collections.singleton(TUTELAGE), cds().keySet());
        // A 5000 cooldown reads back as 4998.
        cd(TUTELAGE, 5000);
        // Tutelage also cleared SUMMONING's cooldown, so this press adds fifteen more, for 30 in
        // all.
        press("Summoning");
        assertEquals(30, all(WolfEntity.class).size());
        player.func_184811_cZ().func_185145_a(SEALING, 100);
        // With TUTELAGE itself cooling down, this press does nothing, and SEALING keeps its
        // cooldown.
        press("Tutelage");
        assertTrue(cds().containsKey(SEALING));
    }
}
