/*
 * On every use, whatever the value of worldIn.field_72995_K, applies Effects.field_188424_y, sets
 * a velocity scaled from func_70040_Z and takes one feather from the held stack.
 */
package com.teltatix.kaiser.items.misc;

import com.teltatix.kaiser.Kaiser;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class zenithfeather extends Item {
	        public zenithfeather() {
	        super(new Properties().func_200917_a(64).func_200916_a(Kaiser.setup.itemGroup));
	        setRegistryName("zenithfeather");
	    }
	    
	    @Override
	    public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn) {
	        		// Duration 80 at amplifier -3, with both boolean flags true.
	        		playerIn.func_195064_c(new EffectInstance(Effects.field_188424_y, 80, -3, true, true));
	        		// Each axis is multiplied by 10, so a vector of (0, 1, 0) gives (0, 10, 0).
	        		playerIn.func_213293_j(playerIn.func_70040_Z().field_72450_a*10, playerIn.func_70040_Z().field_72448_b*10, playerIn.func_70040_Z().field_72449_c*10);
	                	// Shrinks on every call, with no func_184812_l_ check.
	                	playerIn.func_184586_b(handIn).func_190918_g(1);
	        		
	                // The result comes from Item's own method.
	                return super.func_77659_a(worldIn, playerIn, handIn);
	        		
	    }
	    }
