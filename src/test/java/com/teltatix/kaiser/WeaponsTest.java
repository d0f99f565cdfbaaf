/*
 * Tests weapon hits: each weapon is held, the nearest wolf is struck through mc.attackNearest, and
 * the effects on both sides are compared as fx strings. hits() runs the shared two-blow pattern
 * for the five paired blades. The other tests cover a blast on survivors, a purge that spares
 * marked summons, the demon horn's effects while carried, and the soulcatcher forms swapping on
 * kills, uses and hand changes.
 */
package com.teltatix.kaiser;

import static com.teltatix.kaiser.items.ModItems.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.entity.passive.WolfEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.Hand;
import org.junit.jupiter.api.Test;

/** items/weapons: hits go through the host's attack (damage, then the item's hit). */
class WeaponsTest extends ItemTest {

    /** A blow the wolf survives gives it onTarget, a killing blow nothing; the attacker gets onAttacker both times. */
    private void hits(Item weapon, String onTarget, String onAttacker) {
        hold(weapon, 1);
        WolfEntity wolf = wolf(2);
        mc.attackNearest();
        assertEquals(onTarget, fx(wolf), weapon.toString());
        assertEquals(onAttacker, fx(player));
        // Both sides get func_195061_cb and the wolf gets func_70606_j(1), so the second blow
        // kills it and the attacker's effects must come from that blow alone.
        wolf.func_195061_cb();
        player.func_195061_cb();
        wolf.func_70606_j(1);
        mc.attackNearest();
        assertFalse(wolf.func_70089_S());
        assertEquals("", fx(wolf));
        assertEquals(onAttacker, fx(player));
    }

    private Item held() {
        return player.func_184614_ca().func_77973_b();
    }

    @Test
    void bodyandmindWeakensTheTargetAndStrengthensTheAttacker() {
        hits(BODY_AND_MIND, "minecraft:weakness 100/0 ambient", "minecraft:strength 100/0 ambient");
    }

    @Test
    void feastandfamineStarvesTheTargetAndFeedsTheAttacker() {
        hits(FEAST_AND_FAMINE, "minecraft:hunger 200/2 ambient", "minecraft:saturation 1/1 hidden");
    }

    @Test
    void lifeanddeathWithersTheTargetAndHealsTheAttacker() {
        hits(LIFE_AND_DEATH, "minecraft:wither 200/2 ambient", "minecraft:regeneration 200/2 ambient");
    }

    @Test
    void truthandjusticeBlindsTheTargetAndHidesTheAttacker() {
        hits(TRUTH_AND_JUSTICE, "minecraft:blindness 200/1 ambient", "minecraft:invisibility 200/1 hidden");
    }

    @Test
    void warandpeaceSlowsTheTargetAndSpeedsTheAttacker() {
        hits(WAR_AND_PEACE, "minecraft:slowness 200/1 ambient", "minecraft:speed 200/1 ambient");
    }

    @Test
    void starstrikerBlastsATargetThatSurvivesTheBlowAndSparesTheAttacker() {
        // weak at 1, given func_70606_j(1), is the nearest and dies to the first blow, which sets
        // off no blast: strong at 1.8 keeps 8.
        WolfEntity weak = wolf(1), strong = wolf(1.8);
        weak.func_70606_j(1);
        hold(STAR_STRIKER, 1);
        player.func_184224_h(true);
        mc.attackNearest();
        assertEquals(8, strong.func_110143_aJ());
        // func_190530_aW still reads true after the kill. After the blow that kills strong it
        // reads false, and health stays 20.
        assertTrue(player.func_190530_aW());
        mc.attackNearest();
        assertFalse(strong.func_70089_S());
        assertEquals(20, hp());
        assertFalse(player.func_190530_aW());
    }

    @Test
    void demonhornPurgesWhatItHitsButSparesSummonedWolves() {
        WolfEntity wolf = wolf(2);
        // field_76443_y at 0 spares the wolf: the first hit leaves both of its effects and
        // func_82150_aj in place.
        wolf.func_195064_c(new EffectInstance(Effects.field_76443_y, 100, 0));
        wolf.func_195064_c(new EffectInstance(Effects.field_76429_m, 100, 4));
        wolf.func_82142_c(true);
        wolf.func_189654_d(true);
        wolf.func_110149_m(4);
        hold(DEMON_HORN, 1);
        mc.attackNearest();
        assertEquals("minecraft:resistance 100/4, minecraft:saturation 100/0", fx(wolf));
        assertTrue(wolf.func_82150_aj());
        // Once that effect is removed, the next hit strips every effect and both flags, and sets
        // func_110139_bj to 0.
        wolf.func_195063_d(Effects.field_76443_y);
        mc.attackNearest();
        assertEquals("", fx(wolf));
        assertFalse(wolf.func_82150_aj() || wolf.func_189652_ae());
        assertEquals(0, wolf.func_110139_bj());
    }

    @Test
    void demonhornPurgesItsHolderAndOtherBladesWeakenWhileItIsCarried() {
        hold(DEMON_HORN, 1);
        player.func_195064_c(new EffectInstance(Effects.field_76424_c, 100, 0));
        player.func_82142_c(true);
        player.func_189654_d(true);
        player.func_184224_h(true);
        player.func_110149_m(4);
        // One tick with the horn in hand clears the player's effects, the three flags and
        // func_110139_bj.
        tick(1);
        assertEquals("", fx(player));
        assertFalse(player.func_82150_aj() || player.func_189652_ae() || player.func_190530_aW());
        assertEquals(0, player.func_110139_bj());
        // The horn stays in slot 0 while a sword is held from slot 1, and carrying the horn then
        // puts weakness 40/30 on the player.
        player.field_71071_by.field_70461_c = 1;
        hold(Items.field_151040_l, 1);
        tick(1);
        assertEquals("minecraft:weakness 40/30 ambient", fx(player));
    }

    @Test
    void demonhornQuickensADevilHoldingIt() {
        grant("devil/root", "eat_heart");
        hold(DEMON_HORN, 1);
        tick(1);
        // For a devil the horn gives jump_boost and speed, each with 2 ticks left.
        assertEquals("minecraft:jump_boost 2/1, minecraft:speed 2/2", fx(player));
    }

    @Test
    void soulcatcherIsChargedByAKill() {
        WolfEntity wolf = wolf(2);
        hold(SOUL_CATCHER, 1);
        mc.attackNearest();
        // The first blow leaves the wolf alive and the catcher uncharged; only the kill charges
        // it.
        assertSame(SOUL_CATCHER, held());
        mc.attackNearest();
        assertFalse(wolf.func_70089_S());
        assertSame(SOUL_CATCHER_CHARGED, held());
    }

    @Test
    void chargedSoulcatcherWithersAllAroundOnceAndFadesWhenPutAway() {
        WolfEntity near = wolf(5), far = wolf(20);
        use(SOUL_CATCHER_CHARGED);
        // One use withers and slows near at 5, skips far at 20, buffs the player, and turns the
        // item back into SOUL_CATCHER.
        assertEquals("minecraft:slowness 180/1 ambient, minecraft:wither 180/1 ambient", fx(near));
        assertEquals("", fx(far));
        assertEquals("minecraft:resistance 180/1 ambient, minecraft:speed 180/1 ambient", fx(player));
        assertSame(SOUL_CATCHER, held());
        // A charged catcher in the selected main hand stays charged over a tick. Switching slots
        // reverts the one left in slot 0, and one in the off hand reverts on the next tick.
        hold(SOUL_CATCHER_CHARGED, 1);
        tick(1);
        assertSame(SOUL_CATCHER_CHARGED, held());
        player.field_71071_by.field_70461_c = 1;
        tick(1);
        assertSame(SOUL_CATCHER, player.field_71071_by.func_70301_a(0).func_77973_b());
        player.func_184611_a(Hand.OFF_HAND, new ItemStack(SOUL_CATCHER_CHARGED, 1));
        tick(1);
        assertSame(SOUL_CATCHER, player.func_184592_cb().func_77973_b());
        // Used from the off hand, it reverts there, and the main hand, empty since the slot
        // switch, stays empty.
        player.func_184611_a(Hand.OFF_HAND, new ItemStack(SOUL_CATCHER_CHARGED, 1));
        mc.rightClickItem(Hand.OFF_HAND);
        assertSame(SOUL_CATCHER, player.func_184592_cb().func_77973_b());
        assertTrue(player.func_184614_ca().func_190926_b());
    }

    @Test
    void devilcatcherSlowsAllAroundForADevilAndIsASoulcatcherForOthers() {
        hold(DEVIL_CATCHER, 1);
        player.func_184611_a(Hand.OFF_HAND, new ItemStack(DEVIL_CATCHER, 1));
        // Without a devil path, both catchers in hand become SOUL_CATCHER after one tick.
        tick(1);
        assertSame(SOUL_CATCHER, held());
        assertSame(SOUL_CATCHER, player.func_184592_cb().func_77973_b());
        grant("devil/root", "eat_heart");
        WolfEntity near = wolf(5), far = wolf(20);
        // For a devil the catcher stays, near at 5 gets field_76421_d at amplifier 1, far at 20
        // gets nothing, and the player gets resistance and speed for 2 ticks.
        hold(DEVIL_CATCHER, 1);
        tick(1);
        assertSame(DEVIL_CATCHER, held());
        assertEquals(1, near.func_70660_b(Effects.field_76421_d).func_76458_c());
        assertEquals("", fx(far));
        assertEquals("minecraft:resistance 2/1 ambient, minecraft:speed 2/1 ambient", fx(player));
    }
}
