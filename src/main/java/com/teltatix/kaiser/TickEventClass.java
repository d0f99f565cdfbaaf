/*
 * Client-side polling that turns presses of the Keybinds bindings into packets sent to the server
 * through PacketHandler. For the local player on each call, the five esper keys send an AbilityUse
 * packet carrying 30 and three values read from the player. The six demonic keys send DemonicUse
 * with ids 1 to 6, and the eight technique keys send TechniqueUse with ids 1 to 8. Esper and
 * demonic keys send once per press through per-key counters, while technique keys send on every
 * call while held.
 */
package com.teltatix.kaiser;

import com.teltatix.kaiser.network.AbilityUse1;
import com.teltatix.kaiser.network.AbilityUse2;
import com.teltatix.kaiser.network.AbilityUse3;
import com.teltatix.kaiser.network.AbilityUse4;
import com.teltatix.kaiser.network.AbilityUse5;
import com.teltatix.kaiser.network.DemonicUse;
import com.teltatix.kaiser.network.PacketHandler;
import com.teltatix.kaiser.network.TechniqueUse;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Dist.CLIENT limits this subscription to the physical client, where Minecraft.func_71410_x() in
 * the static field below is meaningful.
 */
@Mod.EventBusSubscriber(Dist.CLIENT)
public class TickEventClass {

		/**
		 * Read once, when the class is loaded, and reused on every call.
		 */
		private static Minecraft mc = Minecraft.func_71410_x();
		private static boolean glowCheck = false;
		/**
		 * Each count acts as a one-press latch: 0 means the key was up at the last check, and 1
		 * means a packet has already gone out for the current hold.
		 */
		public static int espAttack1Count = 0;
		public static int espAttack2Count = 0;
		public static int espAttack3Count = 0;
		public static int espAttack4Count = 0;
		public static int espAttack5Count = 0;
		public static int wanderingSpiritCount = 0;
		public static int demonicWordCount = 0;
		public static int darkStrikeCount = 0;
		public static int darkWorldCount = 0;
		public static int demonicConsultationCount = 0;
		public static int hellsGateCount = 0;
		
		

		/**
		 * PlayerTickEvent fires in both the START and END phase. This handler does not check the
		 * phase, so one game tick calls it twice for the local player; other players are skipped.
		 */
		@SubscribeEvent
		public static void playerTick(TickEvent.PlayerTickEvent event) {
			
			PlayerEntity player = event.player;
			// Only proceeds for the player that is the same object as mc.field_71439_g, and only
			// while its field_70170_p.field_72995_K flag is set.
			if (player.field_70170_p.field_72995_K && player == mc.field_71439_g) {

					// Worked trace: the key goes down and the count is 0, so a packet is sent and
					// the count becomes 1. The END-phase call of that tick, and each later call
					// while the key stays held, sees 1 and sends nothing. The first call after
					// release resets the count to 0, so the next press sends again.
					if (Keybinds.espAttack1.func_151470_d() && (espAttack1Count < 1)) {
						espAttack1Count++;
						// AbilityUse1 through AbilityUse5 each carry the constant 30 and the
						// player's func_226277_ct_, func_226278_cu_ and func_226281_cx_ values at
						// the moment of sending.
						PacketHandler.sendToServer(
								 new AbilityUse1(30, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_()));
					}
					else if (!Keybinds.espAttack1.func_151470_d()) {
						espAttack1Count = 0;
					}
					if (Keybinds.espAttack2.func_151470_d() && (espAttack2Count < 1)) {
						espAttack2Count++;
						PacketHandler.sendToServer(
								 new AbilityUse2(30, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_()));
					}
					else if (!Keybinds.espAttack2.func_151470_d()) {
						espAttack2Count = 0;
					}
					if (Keybinds.espAttack3.func_151470_d() && (espAttack3Count < 1)) {
						espAttack3Count++;
						PacketHandler.sendToServer(
								 new AbilityUse3(30, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_()));
					}
					else if (!Keybinds.espAttack3.func_151470_d()) {
						espAttack3Count = 0;
					}
					if (Keybinds.espAttack4.func_151470_d() && (espAttack4Count < 1)) {
						espAttack4Count++;
						PacketHandler.sendToServer(
								 new AbilityUse4(30, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_()));
					}
					else if (!Keybinds.espAttack4.func_151470_d()) {
						espAttack4Count = 0;
					}
					if (Keybinds.espAttack5.func_151470_d() && (espAttack5Count < 1)) {
						espAttack5Count++;
						PacketHandler.sendToServer(
								 new AbilityUse5(30, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_()));
					}
					else if (!Keybinds.espAttack5.func_151470_d()) {
						espAttack5Count = 0;
					}
					// The demonic keys use the same latch and map in order to DemonicUse ids 1 to
					// 6: wanderingSpirit, demonicWord, darkStrike, darkWorld, demonicConsultation,
					// hellsGate.
					if (Keybinds.wanderingSpirit.func_151470_d() && (wanderingSpiritCount < 1)) {
						wanderingSpiritCount++;
						PacketHandler.sendToServer(
								 new DemonicUse(1));
					}
					else if (!Keybinds.wanderingSpirit.func_151470_d()) {
						wanderingSpiritCount = 0;
					}
					if (Keybinds.demonicWord.func_151470_d() && (demonicWordCount < 1)) {
						demonicWordCount++;
						PacketHandler.sendToServer(
								 new DemonicUse(2));
					}
					else if (!Keybinds.demonicWord.func_151470_d()) {
						demonicWordCount = 0;
					}
					if (Keybinds.darkStrike.func_151470_d() && (darkStrikeCount < 1)) {
						darkStrikeCount++;
						PacketHandler.sendToServer(
								 new DemonicUse(3));
					}
					else if (!Keybinds.darkStrike.func_151470_d()) {
						darkStrikeCount = 0;
					}
					if (Keybinds.darkWorld.func_151470_d() && (darkWorldCount < 1)) {
						darkWorldCount++;
						PacketHandler.sendToServer(
								 new DemonicUse(4));
					}
					else if (!Keybinds.darkWorld.func_151470_d()) {
						darkWorldCount = 0;
					}
					if (Keybinds.demonicConsultation.func_151470_d() && (demonicConsultationCount < 1)) {
						demonicConsultationCount++;
						PacketHandler.sendToServer(
								 new DemonicUse(5));
					}
					else if (!Keybinds.demonicConsultation.func_151470_d()) {
						demonicConsultationCount = 0;
					}
					if (Keybinds.hellsGate.func_151470_d() && (hellsGateCount < 1)) {
						hellsGateCount++;
						PacketHandler.sendToServer(
								 new DemonicUse(6));
					}
					else if (!Keybinds.hellsGate.func_151470_d()) {
						hellsGateCount = 0;
					}
					// Technique keys have no latch. With two calls per tick, holding obedience for
					// one tick sends two TechniqueUse(1) packets, and holding it for 20 ticks
					// sends 40.
					if (Keybinds.obedience.func_151470_d()) {
						PacketHandler.sendToServer(
								 new TechniqueUse(1));
					}
					if (Keybinds.sealing.func_151470_d()) {
						PacketHandler.sendToServer(
								 new TechniqueUse(2));
					}
					if (Keybinds.summoning.func_151470_d()) {
						PacketHandler.sendToServer(
								 new TechniqueUse(3));
					}
					if (Keybinds.weapon.func_151470_d()) {
						PacketHandler.sendToServer(
								 new TechniqueUse(4));
					}
					if (Keybinds.transfer.func_151470_d()) {
						PacketHandler.sendToServer(
								 new TechniqueUse(5));
					}
					if (Keybinds.cancel.func_151470_d()) {
						PacketHandler.sendToServer(
								 new TechniqueUse(6));
					}
					if (Keybinds.tutelage.func_151470_d()) {
						PacketHandler.sendToServer(
								 new TechniqueUse(7));
					}
					// Each check is independent of the others, so several keys held at once each
					// send their packet within the same call, in this fixed order.
					if (Keybinds.transcription.func_151470_d()) {
						PacketHandler.sendToServer(
								 new TechniqueUse(8));
					}
			}
		}
		

		}
