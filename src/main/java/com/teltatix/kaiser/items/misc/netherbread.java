package com.teltatix.kaiser.items.misc;

import com.teltatix.kaiser.Kaiser;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Item that, when used, builds a closed 5 by 5 ring of obsidian around the player,
 * fills its inside with air, puts fire at the lower middle and lifts the player one block.
 */
public class netherbread extends Item {
	    
	    public netherbread() {
	        super(new Properties().func_200917_a(64).func_200916_a(Kaiser.setup.itemGroup));
	        setRegistryName("netherbread");
	    }
	    
	    /**
	     * On the server, reports SUCCESS with the held stack once it has built, as the tokens do.
	     */
	    @Override
	    public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn) {
	    	
	    	
	        // When worldIn.field_72995_K is set, the held stack is passed back unchanged and no
	        // block is placed; every world change happens only on the other branch.
	        if(worldIn.field_72995_K) {
	            return new ActionResult(ActionResultType.PASS, playerIn.func_184586_b(handIn));
	        }
	    	        
	      // One item is taken unless func_184812_l_ is true. This happens before any block is
	      // placed, so a stack that drops to zero still builds.
	      if (!playerIn.func_184812_l_()) {
	        	playerIn.func_184586_b(handIn).func_190918_g(1);

	        	}
	      
	      // The player's coordinates stay the same until the final move, so all offsets share one
	      // base. BlockPos floors each double: a player at (10.3, 64.0, -5.7) gives base (10, 64,
	      // -6). The ring then spans x 8 to 12 and y 64 to 68 at z -6, and its rows at y and y+4
	      // run the full width.
	      BlockState obsidian = Blocks.field_150343_Z.func_176223_P();
	      worldIn.func_175656_a(new BlockPos(playerIn.func_226277_ct_(), playerIn.func_226278_cu_(), playerIn.func_226281_cx_()), obsidian);
	      worldIn.func_175656_a(new BlockPos(playerIn.func_226277_ct_()+1, playerIn.func_226278_cu_(), playerIn.func_226281_cx_()), obsidian);
	      worldIn.func_175656_a(new BlockPos(playerIn.func_226277_ct_()-1, playerIn.func_226278_cu_(), playerIn.func_226281_cx_()), obsidian);
	      worldIn.func_175656_a(new BlockPos(playerIn.func_226277_ct_()+2, playerIn.func_226278_cu_(), playerIn.func_226281_cx_()), obsidian);
	      worldIn.func_175656_a(new BlockPos(playerIn.func_226277_ct_()-2, playerIn.func_226278_cu_(), playerIn.func_226281_cx_()), obsidian);
	      worldIn.func_175656_a(new BlockPos(playerIn.func_226277_ct_()+2, playerIn.func_226278_cu_()+1, playerIn.func_226281_cx_()), obsidian);
	      worldIn.func_175656_a(new BlockPos(playerIn.func_226277_ct_()-2, playerIn.func_226278_cu_()+1, playerIn.func_226281_cx_()), obsidian);
	      worldIn.func_175656_a(new BlockPos(playerIn.func_226277_ct_()+2, playerIn.func_226278_cu_()+2, playerIn.func_226281_cx_()), obsidian);
	      worldIn.func_175656_a(new BlockPos(playerIn.func_226277_ct_()-2, playerIn.func_226278_cu_()+2, playerIn.func_226281_cx_()), obsidian);
	      worldIn.func_175656_a(new BlockPos(playerIn.func_226277_ct_()+2, playerIn.func_226278_cu_()+3, playerIn.func_226281_cx_()), obsidian);
	      worldIn.func_175656_a(new BlockPos(playerIn.func_226277_ct_()-2, playerIn.func_226278_cu_()+3, playerIn.func_226281_cx_()), obsidian);
	      worldIn.func_175656_a(new BlockPos(playerIn.func_226277_ct_(), playerIn.func_226278_cu_()+4, playerIn.func_226281_cx_()), obsidian);
	      worldIn.func_175656_a(new BlockPos(playerIn.func_226277_ct_()+1, playerIn.func_226278_cu_()+4, playerIn.func_226281_cx_()), obsidian);
	      worldIn.func_175656_a(new BlockPos(playerIn.func_226277_ct_()-1, playerIn.func_226278_cu_()+4, playerIn.func_226281_cx_()), obsidian);
	      worldIn.func_175656_a(new BlockPos(playerIn.func_226277_ct_()+2, playerIn.func_226278_cu_()+4, playerIn.func_226281_cx_()), obsidian);
	      worldIn.func_175656_a(new BlockPos(playerIn.func_226277_ct_()-2, playerIn.func_226278_cu_()+4, playerIn.func_226281_cx_()), obsidian);     
	      
	      // The inside of the ring, x-1 to x+1 and y+1 to y+3, is set to air, replacing
	      // whatever was there.
	      BlockState air = Blocks.field_150350_a.func_176223_P();

	        worldIn.func_175656_a(new BlockPos(playerIn.func_226277_ct_(), playerIn.func_226278_cu_() + 1, playerIn.func_226281_cx_()), air);
	        worldIn.func_175656_a(new BlockPos(playerIn.func_226277_ct_() + 1, playerIn.func_226278_cu_() + 1, playerIn.func_226281_cx_()), air);
	        worldIn.func_175656_a(new BlockPos(playerIn.func_226277_ct_() - 1, playerIn.func_226278_cu_() + 1, playerIn.func_226281_cx_()), air);
	        
	        worldIn.func_175656_a(new BlockPos(playerIn.func_226277_ct_(), playerIn.func_226278_cu_() + 2, playerIn.func_226281_cx_()), air);
	        worldIn.func_175656_a(new BlockPos(playerIn.func_226277_ct_() + 1, playerIn.func_226278_cu_() + 2, playerIn.func_226281_cx_()), air);
	        worldIn.func_175656_a(new BlockPos(playerIn.func_226277_ct_() - 1, playerIn.func_226278_cu_() + 2, playerIn.func_226281_cx_()), air);

	        worldIn.func_175656_a(new BlockPos(playerIn.func_226277_ct_(), playerIn.func_226278_cu_() + 3, playerIn.func_226281_cx_()), air);
	        worldIn.func_175656_a(new BlockPos(playerIn.func_226277_ct_() + 1, playerIn.func_226278_cu_() + 3, playerIn.func_226281_cx_()), air);
	        worldIn.func_175656_a(new BlockPos(playerIn.func_226277_ct_() - 1, playerIn.func_226278_cu_() + 3, playerIn.func_226281_cx_()), air);
	        
	        // This must come after the inside is filled. It overwrites the air just set at (x,
	        // y+1), which is (10, 65, -6) in the example.
	        BlockState fire = Blocks.field_150480_ab.func_176223_P();
	        //Creates block based off the player X Y Z

	        worldIn.func_175656_a(new BlockPos(playerIn.func_226277_ct_(), playerIn.func_226278_cu_()+1, playerIn.func_226281_cx_()), fire);
	        
	        // Puts the player at y+1, in the cell that now holds fire, with the ring's bottom
	        // row below.
	        playerIn.func_70107_b(playerIn.func_226277_ct_(), playerIn.func_226278_cu_() + 1, playerIn.func_226281_cx_());
	        
	    	
	        return new ActionResult(ActionResultType.SUCCESS, playerIn.func_184586_b(handIn));
	    }
	    
}
