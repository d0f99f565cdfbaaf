/*
 * Swaps the held token for one random scroll, drawn from a fixed list of seven with equal odds,
 * and prints stacks to standard output along the way.
 */
package com.teltatix.kaiser.items.misc.tokens;

import com.teltatix.kaiser.Kaiser;
import com.teltatix.kaiser.items.ModItems;

import java.util.Random;

import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class tokenblood extends Item {
	        public tokenblood() {
	        super(new Properties().func_200917_a(1).func_200916_a(Kaiser.setup.itemGroup));
	        setRegistryName("tokenblood");
	    }
	        
	        /**
	         * Prints the stack on every call and changes nothing else.
	         */
	        public void func_77663_a(ItemStack stack, World worldIn, Entity entity, int itemSlot, boolean isSelected)
	        {
	            System.out.println(stack);
	        }
	    
	    @Override
	    public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn) {
	        // The slot index is read before the hand is replaced, and it is used only by the
	        // enchant step below.
	        int itemSlotNum = playerIn.field_71071_by.field_70461_c;
	        if(worldIn.field_72995_K) {
	            return new ActionResult(ActionResultType.PASS, playerIn.func_184586_b(handIn));
	        }
	        else 
	        {
	        	Random rand = new Random();
	        	// The array is rebuilt on each use, so each draw hands out a fresh stack of count
	        	// 1.
	        	ItemStack[] list=
	        		{new ItemStack(ModItems.WORLD_SCROLL, 1),
	        		new ItemStack(ModItems.CHRONO_SCROLL,1),
	        		new ItemStack(ModItems.KING_SCROLL,1),
	        		new ItemStack(ModItems.SACRIFICE_SCROLL,1),
	        		new ItemStack(ModItems.END_SCROLL,1),
	        		new ItemStack(ModItems.DEMON_SCROLL,1),
	        		new ItemStack(ModItems.RUIN_SCROLL,1)
	        		};
	            
	        	int upperbound = list.length;
	        	// nextInt(7) gives 0 to 6 with equal odds; 3, for example, picks SACRIFICE_SCROLL.
	        	int int_random = rand.nextInt(upperbound); 
	        	System.out.println(list[int_random]);
	        	// Overwriting the hand uses up the token, with no func_184812_l_ check and no
	        	// shrink call.
	        	playerIn.func_184611_a(handIn, list[int_random]);
	        	if (playerIn.func_184586_b(handIn).func_77973_b() == Items.field_151040_l)
	        	playerIn.field_71071_by.func_70301_a(itemSlotNum).func_77966_a(Enchantments.field_185302_k, 1);
	        	return new ActionResult(ActionResultType.SUCCESS, playerIn.func_184586_b(handIn));
	        }
	    }
}
