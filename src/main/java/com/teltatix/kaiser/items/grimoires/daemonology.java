/*
 * Implements the devil grimoire, which only players with the devil root may keep. On every server
 * inventory tick it turns into a tattered item for a player lacking that root, and kills any
 * non-player entity ticking it. A player with the root can use it to set an 800-tick cooldown and
 * pass a cleanup task to functions.setTimer. When that task runs, it kills every entity within 16
 * blocks of the player except living entities, items, experience orbs, experience bottles and
 * falling blocks.
 */
package com.teltatix.kaiser.items.grimoires;

import com.teltatix.kaiser.Kaiser;
import com.teltatix.kaiser.functions;
import com.teltatix.kaiser.items.ModItems;

import java.util.List;
import java.util.Objects;

import net.minecraft.advancements.AdvancementManager;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ExperienceBottleEntity;
import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.entity.item.FallingBlockEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

public class daemonology extends Item {

    public static ItemGroup creativeTab = Kaiser.setup.itemGroup;

    public daemonology(){
        super(new Item.Properties().func_200917_a(1).func_200916_a(Kaiser.setup.itemGroup));
        setRegistryName("daemonology");
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected) {
        if (world.field_72995_K) return;
        // Unlike the other grimoires, this check runs whether or not the stack is selected, so it
        // reaches a copy anywhere in the inventory.
        if (entity instanceof PlayerEntity){
            PlayerEntity player = ((PlayerEntity) entity);
            AdvancementManager manager = world.func_73046_m().func_191949_aK();
            AdvancementProgress devilRoot = ((ServerPlayerEntity)Objects.requireNonNull(world.func_73046_m().func_184103_al().func_177451_a(player.func_110124_au()))).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:devil/root"))));
            // A player without the devil root has the book replaced with the tattered item in the
            // same slot (the off hand's stack ticks as index 0, so it is replaced through the hand).
            if (!devilRoot.func_192105_a() && player.field_71071_by.func_70301_a(itemSlot) == stack) player.field_71071_by.func_70299_a(itemSlot, new ItemStack(ModItems.TATTERED,1));
            else if (!devilRoot.func_192105_a() && player.func_184592_cb() == stack) player.func_184611_a(Hand.OFF_HAND, new ItemStack(ModItems.TATTERED,1));
        } else {
            // Any non-player entity whose tick reaches this stack is killed.
            entity.func_174812_G();
        }
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        if (world.field_72995_K) return super.func_77659_a(world, player, hand);
        AdvancementManager manager = world.func_73046_m().func_191949_aK();
        AdvancementProgress devilRoot = ((ServerPlayerEntity)Objects.requireNonNull(world.func_73046_m().func_184103_al().func_177451_a(player.func_110124_au()))).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:devil/root"))));
        // Without the devil root nothing happens: no cooldown is set and no task is scheduled.
        if (!devilRoot.func_192105_a()) return super.func_77659_a(world, player, hand);
        // 800 ticks is 40 seconds at 20 ticks per second.
        player.func_184811_cZ().func_185145_a(this, 800);
        // Later, remove nearby entities that are not living, items, experience or falling blocks
        functions.setTimer(() -> {
            // The box is built when the task runs, from the player's world and position at that
            // moment, so it follows the player rather than the spot of use. It reaches 16 blocks
            // each way and excludes the player.
            List<Entity> entities = player.field_70170_p.func_72839_b(player, new AxisAlignedBB(player.func_226277_ct_() - 16, player.func_226278_cu_() - 16, player.func_226281_cx_() - 16, player.func_226277_ct_() + 16, player.func_226278_cu_() + 16, player.func_226281_cx_() + 16));
            // removeIf leaves only what will be killed; for example, projectiles or minecarts stay
            // in the list, while mobs, dropped items, orbs, thrown bottles and falling blocks are
            // taken out.
            entities.removeIf(e -> e instanceof LivingEntity || e instanceof ItemEntity || e instanceof ExperienceOrbEntity || e instanceof ExperienceBottleEntity || e instanceof FallingBlockEntity);
            entities.forEach(Entity::func_174812_G);
        }, 21000);
        return super.func_77659_a(world, player, hand);
    }
}
