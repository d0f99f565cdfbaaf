/*
 * A two-tier scroll whose branch is chosen by the kaiser:devil/root advancement. Use is refused
 * where field_72995_K is set and whenever esp/thread or esp/smooth is done. Without devil/root it
 * costs 12 health and registers a functions.setTimer callback with argument 8000. That callback
 * applies Effects.field_76437_t unless the hand holds DEMON_HORN, and calls func_213293_j(0,0,0)
 * on living entities in a box of radius 8. With devil/root it costs 6 health and registers a
 * callback with argument 12000 over a box of radius 24 that covers every entity, living or not.
 */
package com.teltatix.kaiser.items.scrolls;

import com.teltatix.kaiser.Kaiser;
import com.teltatix.kaiser.functions;
import com.teltatix.kaiser.items.ModItems;

import java.util.List;
import java.util.Objects;

import net.minecraft.advancements.AdvancementManager;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

public class demonscroll extends Item {
    public static ItemGroup creativeTab = Kaiser.setup.itemGroup;
    public demonscroll(){
        super(new Item.Properties()
                .func_200917_a(1)
                .func_200916_a(Kaiser.setup.itemGroup));
        setRegistryName("demonscroll");
    }
    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
                if (world.field_72995_K) {
            return super.func_77659_a(world, player, hand);
        }
        AdvancementManager manager = Objects.requireNonNull(world.func_73046_m()).func_191949_aK();
        AdvancementProgress devilRoot = Objects.requireNonNull(world.func_73046_m().func_184103_al().func_177451_a(player.func_110124_au())).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:devil/root"))));
        AdvancementProgress espThread = ((ServerPlayerEntity) player).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:esp/thread"))));
        AdvancementProgress espSmooth = ((ServerPlayerEntity) player).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:esp/smooth"))));
        // Unlike the other scrolls, devil/root does not block use here; it only selects the branch
        // below.
        if (espThread.func_192105_a() || espSmooth.func_192105_a()) return super.func_77659_a(world, player, hand);
        if (!devilRoot.func_192105_a()) {
            // Each branch's health floor equals its cost, 12 here and 6 below, and health exactly
            // at the floor refuses use.
            if (player.func_110143_aJ() <= 12) return super.func_77659_a(world,player,hand);
            functions.setTimer(() -> {
                // The hand check runs inside the callback, so it looks at what the player holds
                // when the callback runs, not at use time.
                if (player.func_184586_b(hand).func_77973_b() != ModItems.DEMON_HORN){
                    player.func_195064_c(new EffectInstance(Effects.field_76437_t, 40, 30, true, true));
                }
                // The box is built from the player's coordinates read when the callback runs, so
                // it is centered wherever the player is then, 16 blocks on each side.
                List<Entity> entities = player.field_70170_p.func_72839_b(player, new AxisAlignedBB(player.func_226277_ct_()-8, player.func_226278_cu_()-8, player.func_226281_cx_()-8,
                        player.func_226277_ct_()+8, player.func_226278_cu_()+8, player.func_226281_cx_()+8));
                // Non-living entries are removed before the zero vector is applied, so only
                // LivingEntity instances are affected in this branch.
                entities.removeIf(e -> !(e instanceof LivingEntity));
                entities.forEach(e -> e.func_213293_j(0,0,0));
            }, 8000);
            player.func_70606_j(player.func_110143_aJ() - 12f);
        }
        else {
            if (player.func_110143_aJ() <= 6) return super.func_77659_a(world, player, hand);
            functions.setTimer(() -> {
                // This box reaches 24 blocks each way, 48 on a side, and the list is not filtered,
                // so every entity in it gets the zero vector.
                List<Entity> entities = player.field_70170_p.func_72839_b(player, new AxisAlignedBB(player.func_226277_ct_()-24, player.func_226278_cu_()-24, player.func_226281_cx_()-24,
                        player.func_226277_ct_()+24, player.func_226278_cu_()+24, player.func_226281_cx_()+24));
                entities.forEach(e -> e.func_213293_j(0,0,0));
            }, 12000);
            // With devil/root the cost halves, for example 20 health becomes 14 instead of 8.
            player.func_70606_j(player.func_110143_aJ() - 6f);
        }
        return super.func_77659_a(world, player, hand);
    }
}
