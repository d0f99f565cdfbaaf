/*
 * On respawn, for a player whose field_70170_p.field_72995_K flag is false, reads that player's
 * progress on the advancement kaiser:devil/brand. When func_192105_a reports true for that
 * progress, it calls func_192744_b with criterion "eat_heart" of kaiser:devil/root, then with
 * "trig" of kaiser:devil/brand.
 */
package com.teltatix.kaiser;

import java.util.Objects;

import net.minecraft.advancements.AdvancementManager;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registered on both sides; only the server's respawn is handled.
 */
@Mod.EventBusSubscriber
public class PlayerRespawnEvent {
	
	@SubscribeEvent
	public static void playerRespawn(PlayerEvent.PlayerRespawnEvent event) {
		PlayerEntity player = event.getPlayer();
		if (player.field_70170_p.field_72995_K) {
			return;
		}

		 AdvancementManager manager = player.func_184102_h().func_191949_aK();
		// The cast throws ClassCastException for any player that reaches this line and is not a
		// ServerPlayerEntity. This brand lookup is not null-checked. The two lookups below are
		// wrapped in requireNonNull, which throws NullPointerException if either returns null.
		AdvancementProgress devilBrand = ((ServerPlayerEntity) player).func_192039_O()
				.func_192747_a(manager.func_192778_a(new ResourceLocation("kaiser:devil/brand")));
		if (devilBrand.func_192105_a()) {
			
			((ServerPlayerEntity) player).func_192039_O().func_192744_b( 
					Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:devil/root"))), "eat_heart");
			((ServerPlayerEntity) player).func_192039_O().func_192744_b( 
					Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:devil/brand"))), "trig");

			
		}

		
		
	}

}
