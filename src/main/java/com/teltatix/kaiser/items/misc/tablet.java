/*
 * Places the block state held in craftingTable where the player is aiming, and uses up one item to
 * do it. When worldIn.field_72995_K is true, or when the block found is not Blocks.field_150349_c,
 * it returns PASS and changes nothing. Otherwise it traces from the player, reads the hit
 * position, replaces that block, takes one item and counts the use in the stats.
 */
package com.teltatix.kaiser.items.misc;

import com.teltatix.kaiser.Kaiser;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.Stats;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public class tablet extends Item {
	        public tablet() {
	        super(new Properties().func_200917_a(64).func_200916_a(Kaiser.setup.itemGroup));
	        setRegistryName("tablet");
	    }
	    
	    @Override
	    public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn) {
	        // The stack is read once, and the same object is later shrunk and returned, so the
	        // result shows the count after use.
	        ItemStack itemstack = playerIn.func_184586_b(handIn);
	        if(worldIn.field_72995_K) {
	            return new ActionResult(ActionResultType.PASS, itemstack);
	        }
	        else 
	        {
	        	
	            RayTraceResult raytraceresult = func_219968_a(worldIn, playerIn, RayTraceContext.FluidMode.SOURCE_ONLY);
	            BlockRayTraceResult blockraytraceresult = (BlockRayTraceResult)raytraceresult;
	            BlockPos blockpos = blockraytraceresult.func_216350_a();
	            
	            BlockState craftingTable = Blocks.field_150462_ai.func_176223_P();
	            
	            
	            // Only a block whose type is exactly Blocks.field_150349_c is replaced; any other
	            // block returns PASS.
	            if (worldIn.func_180495_p(blockpos).func_177230_c() == Blocks.field_150349_c)
	            {
	            	
	              	worldIn.func_175656_a(blockpos, craftingTable);
		            
	              	
	               	// The block is always placed, but the stack is shrunk only when func_184812_l_
	               	// is false.
	               	if (!playerIn.func_184812_l_()) {
	            	
	                	itemstack.func_190918_g(1);
	                	
	                	}
	            	// The stat for this item goes up only on the success path, after the block has
	            	// changed.
	            	playerIn.func_71029_a(Stats.field_75929_E.func_199076_b(this));       
	                return new ActionResult(ActionResultType.SUCCESS, itemstack);
	            }
	            	else
	            		return new ActionResult(ActionResultType.PASS, itemstack);
	        }
	        }
}
