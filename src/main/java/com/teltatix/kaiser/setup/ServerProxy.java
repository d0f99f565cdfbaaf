package com.teltatix.kaiser.setup;

import net.minecraft.world.World;

/**
 * Dedicated-server proxy; there is no client there.
 */
public class ServerProxy implements IProxy {
	@Override
	public void init() {

	}
	public World getClientWorld() {
		throw new IllegalStateException("Only run this on the client!");
	}
}
