/*
 * Holds the mod's client key bindings in public static fields that TickEventClass polls on each
 * player tick. register() creates nineteen bindings in the gameplay category and hands each one to
 * ClientRegistry, so the bindings show up in the controls list and can be rebound. Several
 * bindings share a default code; for example, 82 is the default for espAttack1, wanderingSpirit
 * and obedience.
 */
package com.teltatix.kaiser;

import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.fml.client.registry.ClientRegistry;

public class Keybinds {

		/**
		 * Every one of these fields stays null until register() assigns it. Any read from a tick
		 * handler before that point throws NullPointerException.
		 */
		public static KeyBinding espAttack1;
		public static KeyBinding espAttack2;
		public static KeyBinding espAttack3;
		public static KeyBinding espAttack4;
		public static KeyBinding espAttack5;
		public static KeyBinding wanderingSpirit;
		public static KeyBinding demonicWord;
		public static KeyBinding darkStrike;
		public static KeyBinding darkWorld;
		public static KeyBinding demonicConsultation;
		public static KeyBinding hellsGate;
		public static KeyBinding obedience;
		public static KeyBinding sealing;
		public static KeyBinding summoning;
		public static KeyBinding weapon;
		public static KeyBinding transfer;
		public static KeyBinding cancel;
		public static KeyBinding tutelage;
		public static KeyBinding transcription;
		

		
		/**
		 * Each KeyBinding takes a description string, a default key code and a category key. The
		 * numbers are only starting defaults, which the player can change.
		 */
		public static void register() {
			espAttack1 =  new KeyBinding("Esper Attack 1", 82, "key.categories.gameplay");
			espAttack2 =  new KeyBinding("Esper Attack 2", 89, "key.categories.gameplay");
			espAttack3 =  new KeyBinding("Esper Attack 3", 71, "key.categories.gameplay");
			espAttack4 =  new KeyBinding("Esper Attack 4", 72, "key.categories.gameplay");
			espAttack5 =  new KeyBinding("Esper Attack 5", 70, "key.categories.gameplay");
			wanderingSpirit =  new KeyBinding("Wandering Spirit", 82, "key.categories.gameplay");
			demonicWord =  new KeyBinding("Demonic Word", 89, "key.categories.gameplay");
			darkStrike =  new KeyBinding("Dark Strike", 71, "key.categories.gameplay");
			darkWorld =  new KeyBinding("Dark World", 72, "key.categories.gameplay");
			demonicConsultation =  new KeyBinding("Demonic Consultation", 70, "key.categories.gameplay");
			hellsGate =  new KeyBinding("Hell's Gate", 74, "key.categories.gameplay");
			obedience =  new KeyBinding("Obedience", 82, "key.categories.gameplay");
			sealing =  new KeyBinding("Sealing", 89, "key.categories.gameplay");
			summoning =  new KeyBinding("Summoning", 85, "key.categories.gameplay");
			weapon =  new KeyBinding("Weapon", 71, "key.categories.gameplay");
			transfer =  new KeyBinding("Transfer", 72, "key.categories.gameplay");
			cancel =  new KeyBinding("Cancel", 70, "key.categories.gameplay");
			tutelage =  new KeyBinding("Tutelage", 74, "key.categories.gameplay");
			transcription =  new KeyBinding("Transcription", 75, "key.categories.gameplay");

			// Passing a binding to ClientRegistry.registerKeyBinding adds it to the game's option
			// list. That is what makes it appear in the controls screen and saves any change the
			// player makes.
			ClientRegistry.registerKeyBinding(espAttack1);
			ClientRegistry.registerKeyBinding(espAttack2);
			ClientRegistry.registerKeyBinding(espAttack4);
			ClientRegistry.registerKeyBinding(espAttack3);
			ClientRegistry.registerKeyBinding(espAttack5);
			ClientRegistry.registerKeyBinding(wanderingSpirit);
			ClientRegistry.registerKeyBinding(demonicWord);
			ClientRegistry.registerKeyBinding(darkStrike);
			ClientRegistry.registerKeyBinding(darkWorld);
			ClientRegistry.registerKeyBinding(demonicConsultation);
			ClientRegistry.registerKeyBinding(hellsGate);
			ClientRegistry.registerKeyBinding(obedience);
			ClientRegistry.registerKeyBinding(sealing);
			ClientRegistry.registerKeyBinding(summoning);
			ClientRegistry.registerKeyBinding(weapon);
			ClientRegistry.registerKeyBinding(transfer);
			ClientRegistry.registerKeyBinding(cancel);
			ClientRegistry.registerKeyBinding(tutelage);
			ClientRegistry.registerKeyBinding(transcription);



		}

}
