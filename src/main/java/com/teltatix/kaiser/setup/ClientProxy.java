/*
 * Client-side IProxy: init does nothing, and getClientWorld reads the World from the Minecraft
 * client.
 */
package com.teltatix.kaiser.setup;

import net.minecraft.client.Minecraft;
import net.minecraft.world.World;

public class ClientProxy implements IProxy{
	@Override
	public void init() {
	
	}
	public World getClientWorld() {
		return Minecraft.func_71410_x().field_71441_e;
	}
}
