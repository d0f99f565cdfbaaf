/*
 * Checks the rules the mod applies to a player on each tick, by path. Devils shed listed effects,
 * are weakened by foreign weapons, lose their levels and the brand at level 8, and have held items
 * swapped. Esper and sage players lose the heart and gain field_76429_m. Each test grants
 * advancements through the inherited helpers and sets hands, effects or levels on player. It then
 * runs tick(1) and reads the state back. In the three cases that add field_76443_y first, that
 * effect turns the rule off.
 */
package com.teltatix.kaiser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.teltatix.kaiser.items.ModItems;
import java.util.Collections;
import java.util.UUID;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.Hand;
import net.minecraft.world.server.ServerWorld;
import org.junit.jupiter.api.Test;

class WorldTickTest extends KaiserGame {

    /**
     * The effect lasts 100 ticks at amplifier 0. The tick under test then decides whether it
     * stays.
     */
    private void add(Effect effect) { player.func_195064_c(new EffectInstance(effect, 100)); }

    @Test
    void aDevilLosesTheHarmfulEffectsUnlessSaturated() {
        grant("devil/root");
        // Twelve effects go on, and after one tick only field_76424_c remains. So the other eleven
        // are the ones the devil tick strips.
        for (Effect e : new Effect[] {Effects.field_76440_q, Effects.field_76431_k, Effects.field_76419_f, Effects.field_188423_x,
                Effects.field_76433_i, Effects.field_76438_s, Effects.field_76421_d, Effects.field_76436_u, Effects.field_189112_A,
                Effects.field_76437_t, Effects.field_82731_v, Effects.field_76424_c}) add(e);
        tick(1);
        assertEquals(Collections.singleton(Effects.field_76424_c), player.func_193076_bZ().keySet());
        // Once field_76443_y is present, a freshly added field_76436_u survives the tick, so the
        // stripping is skipped.
        add(Effects.field_76443_y);
        add(Effects.field_76436_u);
        tick(1);
        assertTrue(player.func_70644_a(Effects.field_76436_u));
    }

    @Test
    void aDevilHoldingAWeaponNotHisOwnIsWeakened() {
        grant("devil/root");
        // One tick of holding this item, which is not one of the mod's own, gives field_76437_t
        // with the value "40/30".
        hold(Items.field_203184_eO, 1);
        tick(1);
        assertEquals("40/30", effect(Effects.field_76437_t));
        // Each of the devil's own two items clears field_76437_t again on the following tick.
        for (Item own : new Item[] {ModItems.DEMON_HORN, ModItems.DEVIL_CATCHER}) {
            hold(own, 1);
            tick(1);
            assertNull(effect(Effects.field_76437_t));
        }
    }

    @Test
    void aBrandedDevilAtLevel8LosesTheLevelsAndTheBrand() {
        grant("devil/root");
        // Level 8 without the brand is left as it is, so the reset needs both.
        player.field_71068_ca = 8;
        tick(1);
        assertEquals(8, player.field_71068_ca);
        grant("devil/brand");
        // At 7 the brand stays. The later tick at exactly 8 drops the levels to 0 and revokes
        // devil/brand.
        player.field_71068_ca = 7;
        tick(1);
        assertTrue(done("devil/brand"));
        player.field_71068_ca = 8;
        tick(1);
        assertEquals(0, player.field_71068_ca);
        assertFalse(done("devil/brand"));
    }

    @Test
    void aDevilsHeldItemsTurnDemonicUnlessHeIsSaturated() {
        grant("devil/root");
        // Each pair is a held item and what it must become. A pair whose two items are the same
        // checks that the item is left alone.
        Item[][] swaps = {{ModItems.SOUL_CATCHER, ModItems.DEVIL_CATCHER}, {ModItems.SOUL_CATCHER_CHARGED, ModItems.DEVIL_CATCHER},
            {ModItems.WORLD_SCROLL, ModItems.DEMON_SCROLL}, {ModItems.KING_SCROLL, ModItems.DEMON_SCROLL},
            {ModItems.CHRONO_SCROLL, ModItems.DEMON_SCROLL}, {ModItems.SACRIFICE_SCROLL, ModItems.DEMON_SCROLL},
            {ModItems.END_SCROLL, ModItems.DEMON_SCROLL}, {ModItems.RUIN_SCROLL, ModItems.DEMON_SCROLL},
            {Items.field_151040_l, ModItems.DEMON_HORN}, {ModItems.WAR_AND_PEACE, ModItems.DEMON_HORN},
            {ModItems.TATTERED, ModItems.DAEMONOLOGY}, {ModItems.DEVIL_CATCHER, ModItems.DEVIL_CATCHER},
            {ModItems.BODY_AND_MIND, ModItems.BODY_AND_MIND}, {ModItems.DEMON_SCROLL, ModItems.DEMON_SCROLL}};
        for (Item[] swap : swaps) {
            hold(swap[0], 3);
            tick(1);
            assertSame(swap[1], held().func_77973_b(), swap[0].toString());
            // A swapped stack of 3 comes back as a single item; an unchanged one keeps 3. For
            // example, SOUL_CATCHER becomes one DEVIL_CATCHER, while DEVIL_CATCHER stays 3.
            assertEquals(swap[0] == swap[1] ? 3 : 1, held().func_190916_E());
        }
        // With field_76443_y present, TATTERED stays TATTERED instead of becoming DAEMONOLOGY.
        add(Effects.field_76443_y);
        hold(ModItems.TATTERED, 1);
        tick(1);
        assertSame(ModItems.TATTERED, held().func_77973_b());
    }

    @Test
    void anEsperOrSageCannotHoldTheHeartAndIsResistantUnlessSaturated() {
        Item heart = item("demonheart");
        // The null pass grants no path and is the control case. Each granted path is revoked at
        // the end of its pass so the next pass starts without it.
        for (String path : new String[] {null, "esp/root", "sage/root"}) {
            if (path != null) grant(path);
            hold(heart, 3);
            // Both hands hold three hearts so the loop below checks the off hand too.
            player.func_184611_a(Hand.OFF_HAND, new ItemStack(heart, 3));
            tick(1);
            for (Hand hand : Hand.values()) {
                ItemStack stack = player.func_184586_b(hand);
                // With a path, each hand ends with one Items.field_151078_bh. Without one, the
                // three hearts stay and no field_76429_m is given.
                assertSame(path == null ? heart : Items.field_151078_bh, stack.func_77973_b());
                assertEquals(path == null ? 3 : 1, stack.func_190916_E());
            }
            assertEquals(path == null ? null : "1/1", effect(Effects.field_76429_m));
            if (path != null) revoke(path);
        }
        grant("esp/root");
        add(Effects.field_76443_y);
        // A second player earns sage/root through its read_scroll criterion. This shows
        // field_76429_m is decided per player: the esper holding field_76443_y gets none, while
        // the other gets "1/1".
        ServerPlayerEntity next = spawn(new ServerPlayerEntity(player.field_71133_b, (ServerWorld) world, UUID.randomUUID()), 2, 0, 0);
        next.func_192039_O().func_192750_a(advancement("sage/root"), "read_scroll");
        tick(1);
        assertNull(effect(Effects.field_76429_m));
        assertEquals("minecraft:resistance 1/1", next.func_70660_b(Effects.field_76429_m).toString());
    }
}
