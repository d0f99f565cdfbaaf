/*
 * Proxy contract: an init hook plus access to the client World.
 */
package com.teltatix.kaiser.setup;

import net.minecraft.world.World;

public interface IProxy {

	void init();
	World getClientWorld();
}
