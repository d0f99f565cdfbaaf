/*
 * Trades the held token for a random stack from fourteen fixed entries: twelve from Items and two
 * from ModItems, with counts from 1 to 64. Every entry is equally likely, so a stack's count does
 * not weight the draw. The draw and the swap happen only when worldIn.field_72995_K is false.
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

public class tokenlunar extends Item {
	        public tokenlunar() {
	        super(new Properties().func_200917_a(1).func_200916_a(Kaiser.setup.itemGroup));
	        setRegistryName("tokenlunar");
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
	        if(worldIn.field_72995_K) {
	            return new ActionResult(ActionResultType.PASS, playerIn.func_184586_b(handIn));
	        }
	        else 
	        {
	        	Random rand = new Random();
	        	// Rebuilt on each use, so the stack placed in the hand is never shared with an
	        	// earlier draw.
	        	ItemStack[] list=
	        		{new ItemStack(Items.field_151042_j, 6),
	        		new ItemStack(Items.field_151043_k,6),
	        		new ItemStack(Items.field_221650_am,6),
	        		new ItemStack(Items.field_151166_bC,2),
	        		new ItemStack(Items.field_151157_am,64),
	        		new ItemStack(Items.field_185161_cS,12),
	        		new ItemStack(Items.field_151153_ao,4),
	        		new ItemStack(Items.field_221655_bP,4),
	        		new ItemStack(Items.field_221896_ff,2),
	        		new ItemStack(Items.field_151079_bi,4),
	        		new ItemStack(Items.field_151062_by,12),
	        		new ItemStack(Items.field_151040_l,1),
	        		new ItemStack(ModItems.DYNAMITE,8),
	        		new ItemStack(ModItems.ZENITH_FEATHER,8)
	        		};
	            
	        	int upperbound = list.length;
	        	// nextInt(14) returns 0 to 13; 4, for example, gives 64 of Items.field_151157_am.
	        	int int_random = rand.nextInt(upperbound); 
	        	// Logs the chosen stack to standard output before it is placed.
	        	System.out.println(list[int_random]);
	        	// The token's own stack object gets func_190920_e(0) before the hand is set, so it
	        	// is changed as well as replaced in handIn.
	        	playerIn.func_184586_b(handIn).func_190920_e(0);
	        	playerIn.func_184611_a(handIn, list[int_random]);
	        	// Only index 11, Items.field_151040_l, triggers this. Level 1 of field_185302_k
	        	// goes onto the drawn stack in handIn.
	        	if (playerIn.func_184586_b(handIn).func_77973_b() == Items.field_151040_l)
	        	playerIn.func_184586_b(handIn).func_77966_a(Enchantments.field_185302_k, 1);
	        	// Returns whatever now sits in handIn, which is enchanted when index 11 was drawn.
	        	return new ActionResult(ActionResultType.SUCCESS, playerIn.func_184586_b(handIn));
	        }
	    }
}
