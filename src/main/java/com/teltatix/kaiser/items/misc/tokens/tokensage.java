/*
 * Replaces the held token with one of eight ModItems entries of count 1, picked with equal odds,
 * when worldIn.field_72995_K is false, and returns SUCCESS with the new stack. When field_72995_K
 * is true it returns PASS and changes nothing.
 */
package com.teltatix.kaiser.items.misc.tokens;

import com.teltatix.kaiser.Kaiser;
import com.teltatix.kaiser.items.ModItems;

import java.util.Random;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class tokensage extends Item {
	        public tokensage() {
	        super(new Properties().func_200917_a(1).func_200916_a(Kaiser.setup.itemGroup));
	        setRegistryName("tokensage");
	    }
	    
	    @Override
	    public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn) {
	        if(worldIn.field_72995_K) {
	            return new ActionResult(ActionResultType.PASS, playerIn.func_184586_b(handIn));
	        }
	        else 
	        {
	        	Random rand = new Random();
	        	ItemStack[] list=
	        		{new ItemStack(ModItems.OBEDIENCE, 1),
	        		new ItemStack(ModItems.SEALING,1),
	        		new ItemStack(ModItems.SUMMONING,1),
	        		new ItemStack(ModItems.WEAPON,1),
	        		new ItemStack(ModItems.TRANSFER,1),
	        		new ItemStack(ModItems.CANCEL,1),
	        		new ItemStack(ModItems.TUTELAGE,1),
	        		new ItemStack(ModItems.TRANSCRIPTION,1)
	        		};
	            
	        	int upperbound = list.length;
	        	// nextInt(8) returns 0 to 7; 3, for example, yields WEAPON, and 7 yields
	        	// TRANSCRIPTION.
	        	int int_random = rand.nextInt(upperbound); 
	        	// The token is used up by being overwritten in handIn.
	        	playerIn.func_184611_a(handIn, list[int_random]);
	        	return new ActionResult(ActionResultType.SUCCESS, playerIn.func_184586_b(handIn));
	        }
	    }
	    
}
