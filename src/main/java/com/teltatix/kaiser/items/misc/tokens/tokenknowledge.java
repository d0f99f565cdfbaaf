/*
 * When worldIn.field_72995_K is false, replaces the held token with one of five ModItems entries
 * of count 1, chosen with equal odds. When it is true, returns PASS and leaves the hand alone.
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

public class tokenknowledge extends Item {
	        public tokenknowledge() {
	        super(new Properties().func_200917_a(1).func_200916_a(Kaiser.setup.itemGroup));
	        setRegistryName("tokenknowledge");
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
	        		{new ItemStack(ModItems.BAOPUZI, 1),
	        		new ItemStack(ModItems.COOKBOOK,1),
	        		new ItemStack(ModItems.HOROLOGIUM,1),
	        		new ItemStack(ModItems.POISON,1),
	        		new ItemStack(ModItems.SOUYU,1)
	        		};
	            
	        	int upperbound = list.length;
	        	// nextInt(5) gives 0 to 4; 2, for example, picks HOROLOGIUM.
	        	int int_random = rand.nextInt(upperbound); 
	        	// The token is gone once this runs, because the hand slot is overwritten rather
	        	// than shrunk.
	        	playerIn.func_184611_a(handIn, list[int_random]);
	        	// Returns the newly drawn stack, not the token.
	        	return new ActionResult(ActionResultType.SUCCESS, playerIn.func_184586_b(handIn));
	        }
	    }
	    
}
