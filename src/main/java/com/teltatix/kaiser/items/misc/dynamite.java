/*
 * Works like a spawn egg for one fixed entity type. Used on a spawner block, it sets that spawner
 * to the entity type and uses up one item. Used on any other block, or aimed at a block from the
 * air, it spawns the entity on the server and uses up one item only when the spawn succeeds.
 * Client calls return before anything changes.
 */
package com.teltatix.kaiser.items.misc;

import com.teltatix.kaiser.Kaiser;

import java.util.Objects;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.stats.Stats;
import net.minecraft.tileentity.MobSpawnerTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.spawner.AbstractSpawner;

//egg spawning code

public class dynamite extends Item {
    public dynamite() {
        // Stacks up to 16, unlike the other items here, which stack to one.
        super(new Item.Properties().func_200917_a(16).func_200916_a(Kaiser.setup.itemGroup));
        setRegistryName("dynamite");
    }

    public ActionResultType func_195939_a(ItemUseContext context) {
        World world = context.func_195991_k();
        // The client reports SUCCESS without acting; every change happens on the server pass.
        if (world.field_72995_K) {return ActionResultType.SUCCESS;}
        else {
            ItemStack itemstack = context.func_195996_i();
            BlockPos blockpos = context.func_195995_a();
            Direction direction = context.func_196000_l();
            BlockState blockstate = world.func_180495_p(blockpos);
            Block block = blockstate.func_177230_c();
            if (block == Blocks.field_150474_ac) {
                TileEntity tileentity = world.func_175625_s(blockpos);
                // The tile entity check guards the cast; a spawner block without a spawner tile
                // entity falls through to the plain spawn below.
                if (tileentity instanceof MobSpawnerTileEntity) {
                    AbstractSpawner abstractspawner = ((MobSpawnerTileEntity)tileentity).func_145881_a();
                    abstractspawner.func_200876_a(EntityType.field_200735_aa);
                    // Flag 3 both notifies neighbours and sends the block update to clients, so
                    // they see the spawner's new entity.
                    world.func_184138_a(blockpos, blockstate, blockstate, 3);
                    itemstack.func_190918_g(1);
                    return ActionResultType.SUCCESS;}}

            // blockpos1 always equals blockpos. As a result, the last spawn argument is always
            // false, and the entity is placed on top of the clicked block itself.
            BlockPos blockpos1 = blockpos;

            EntityType<?> entitytype = EntityType.field_200735_aa;
            // A null result means no entity was spawned; the stack is then left untouched but
            // SUCCESS is still returned.
            if (entitytype.func_220331_a((ServerWorld)world, itemstack
                    , context.func_195999_j(), blockpos1,
                    SpawnReason.SPAWN_EGG, true, !Objects.equals(blockpos, blockpos1) && direction == Direction.UP) != null) {

                itemstack.func_190918_g(1);}
            return ActionResultType.SUCCESS;}}

    @Override public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn) {
        ItemStack itemstack = playerIn.func_184586_b(handIn);
        if (worldIn.field_72995_K) {
            return new ActionResult<>(ActionResultType.PASS, itemstack);
        } else {
            // Traces from the player's view and stops at liquid source blocks, so aiming at a
            // water source spawns at that water block.
            RayTraceResult raytraceresult = func_219968_a(worldIn, playerIn, RayTraceContext.FluidMode.SOURCE_ONLY);
            if (raytraceresult.func_216346_c() != RayTraceResult.Type.BLOCK) {
                return new ActionResult<>(ActionResultType.PASS, itemstack);
            } else {
                BlockRayTraceResult blockraytraceresult = (BlockRayTraceResult)raytraceresult;
                BlockPos blockpos = blockraytraceresult.func_216350_a();
                EntityType<?> entitytype = EntityType.field_200735_aa;
                // Spawns at the hit block's own position rather than the face beside it, with both
                // placement flags off.
                if (entitytype.func_220331_a((ServerWorld)worldIn, itemstack, playerIn, blockpos, SpawnReason.SPAWN_EGG
                        , false, false) == null) {
                    return new ActionResult<>(ActionResultType.PASS, itemstack);
                } else {
                    // Creative players keep the item here; the stat recorded next counts uses of
                    // this item.
                    if (!playerIn.func_184812_l_()) {itemstack.func_190918_g(1);}
                    playerIn.func_71029_a(Stats.field_75929_E.func_199076_b(this));
                    return new ActionResult<>(ActionResultType.SUCCESS, itemstack);}}}}


}
