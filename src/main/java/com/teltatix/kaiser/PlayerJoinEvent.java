/*
 * On each login where the player's field_70170_p.field_72995_K flag is false, calls four setters
 * on the player, passing false to every one of them.
 */
package com.teltatix.kaiser;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registered on both sides; only the server's login is handled.
 */
@Mod.EventBusSubscriber
public class PlayerJoinEvent {
	
	@SubscribeEvent
	public static void playerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		PlayerEntity player = event.getPlayer();
		if (player.field_70170_p.field_72995_K) {
			return;
		}
		
		player.func_184224_h(false);
		player.func_189654_d(false);
		player.func_82142_c(false);
		player.func_184195_f(false);
		
	}

}
