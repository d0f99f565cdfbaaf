/*
 * Holds the mod's item group, labelled "assets/kaiser", whose func_78016_d override returns a new
 * TOKEN_ONE stack on each call; init does nothing.
 */
package com.teltatix.kaiser.setup;

import com.teltatix.kaiser.items.ModItems;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;

public class ModSetup {

	public ItemGroup itemGroup = new ItemGroup("assets/kaiser") {
		@Override
		public ItemStack func_78016_d() {
			return new ItemStack(ModItems.TOKEN_ONE);
		}
	};

	public void init() {

	}
}
