/*
 * Posts Forge login events and drives respawns through KaiserGame's mc to check which player state
 * the mod resets, and for which player.
 */
package com.teltatix.kaiser;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.Test;

class PlayerEventsTest extends KaiserGame {

    @Test
    void loginClearsTheServerPlayersFlags() {
        PlayerEntity client = mc.field_71439_g;
        // The same four setters run on both the client entity and the server player, and each gets
        // its own PlayerLoggedInEvent. Only the server player must read all four back as false;
        // the client keeps them.
        for (PlayerEntity p : new PlayerEntity[] {client, player}) {
            p.func_184224_h(true);
            p.func_189654_d(true);
            p.func_82142_c(true);
            p.func_184195_f(true);
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(p));
        }
        assertFalse(player.func_190530_aW() || player.func_189652_ae() || player.func_82150_aj() || player.func_225510_bt_());
        assertTrue(client.func_190530_aW() && client.func_189652_ae() && client.func_82150_aj() && client.func_225510_bt_());
    }

    @Test
    void respawnUnmakesOnlyABrandedDevil() {
        // Holding devil/root alone survives a respawn; once devil/brand is also granted, the
        // respawn revokes both.
        grant("devil/root");
        mc.respawn();
        assertTrue(done("devil/root"));
        grant("devil/brand");
        mc.respawn();
        assertFalse(done("devil/root") || done("devil/brand"));
    }
}
