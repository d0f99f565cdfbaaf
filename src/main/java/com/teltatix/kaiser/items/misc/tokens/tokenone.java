/*
 * Trades the held token for a random stack from fifteen fixed entries, each equally likely, when
 * worldIn.field_72995_K is false. Compared with tokenlunar, this list has field_151124_az where
 * that one has field_221650_am, different counts for several entries, and NETHER_BREAD at index
 * 13. This code neither calls func_190920_e on the token first nor enchants the stack at index 11.
 */
package com.teltatix.kaiser.items.misc.tokens;

import com.teltatix.kaiser.Kaiser;
import com.teltatix.kaiser.items.ModItems;

import java.util.Random;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class tokenone extends Item {
	        public tokenone() {
	        super(new Properties().func_200917_a(1).func_200916_a(Kaiser.setup.itemGroup));
	        setRegistryName("tokenone");
	    }
	    
	    @Override
	    public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn) {
	        if(worldIn.field_72995_K) {
	            return new ActionResult(ActionResultType.PASS, playerIn.func_184586_b(handIn));
	        }
	        else 
	        {
	        	Random rand = new Random();
	        	// The order of entries matters only for the index drawn below.
	        	ItemStack[] list=
	        		{new ItemStack(Items.field_151042_j, 6),
	        		new ItemStack(Items.field_151043_k,6),
	        		new ItemStack(Items.field_151124_az,2),
	        		new ItemStack(Items.field_151166_bC,2),
	        		new ItemStack(Items.field_151157_am,32),
	        		new ItemStack(Items.field_185161_cS,6),
	        		new ItemStack(Items.field_151153_ao,4),
	        		new ItemStack(Items.field_221655_bP,4),
	        		new ItemStack(Items.field_221896_ff,2),
	        		new ItemStack(Items.field_151079_bi,4),
	        		new ItemStack(Items.field_151062_by,12),
	        		new ItemStack(Items.field_151040_l,1),
	        		new ItemStack(ModItems.DYNAMITE,8),
	        		new ItemStack(ModItems.NETHER_BREAD,2),
	        		new ItemStack(ModItems.ZENITH_FEATHER,12)
	        		};
	            
	        	int upperbound = list.length;
	        	// nextInt(15) gives 0 to 14; 13, for example, yields 2 NETHER_BREAD.
	        	int int_random = rand.nextInt(upperbound); 
	        	// Prints the drawn stack before the swap.
	        	System.out.println(list[int_random]);
	        	// Overwriting the hand discards the token; no count check or shrink runs.
	        	playerIn.func_184611_a(handIn, list[int_random]);
	        	return new ActionResult(ActionResultType.SUCCESS, playerIn.func_184586_b(handIn));
	        }
	    }
	    
}
