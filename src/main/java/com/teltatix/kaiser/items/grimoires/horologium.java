/*
 * Implements a grimoire that, on the server, turns into a daemonology book while a player who has
 * completed the devil root holds it selected. Using it, unless the player has the devil root, esp
 * thread or esp smooth, snapshots every entity within 16 blocks and their coordinates. A task
 * passed to functions.setTimeout later moves each of them back to those coordinates. A 500-tick
 * cooldown is set before the checks, so refused uses still trigger it.
 */
package com.teltatix.kaiser.items.grimoires;

import com.teltatix.kaiser.Kaiser;
import com.teltatix.kaiser.functions;
import com.teltatix.kaiser.items.ModItems;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.advancements.AdvancementManager;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.entity.Entity;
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

public class horologium extends Item {

    public static ItemGroup creativeTab = Kaiser.setup.itemGroup;

    public horologium(){
        super(new Item.Properties().func_200917_a(1).func_200916_a(Kaiser.setup.itemGroup));
        setRegistryName("horologium");
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected) {
        if (world.field_72995_K) return;
        if (entity instanceof PlayerEntity && isSelected){
            PlayerEntity player = ((PlayerEntity) entity);
            AdvancementManager manager = world.func_73046_m().func_191949_aK();
            AdvancementProgress devilRoot = ((ServerPlayerEntity)Objects.requireNonNull(world.func_73046_m().func_184103_al().func_177451_a(player.func_110124_au()))).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:devil/root"))));
            // The book replaces this exact stack instance in the off hand when it is there,
            // otherwise the main-hand item.
            if (devilRoot.func_192105_a()) player.func_184611_a(player.func_184592_cb() == stack ? Hand.OFF_HAND : Hand.MAIN_HAND, new ItemStack(ModItems.DAEMONOLOGY,1));
        }
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        if (world.field_72995_K) return super.func_77659_a(world, player, hand);
        // 500 ticks is 25 seconds at 20 ticks per second.
        player.func_184811_cZ().func_185145_a(this, 500);
        AdvancementManager manager = world.func_73046_m().func_191949_aK();
        AdvancementProgress devilRoot = ((ServerPlayerEntity)Objects.requireNonNull(world.func_73046_m().func_184103_al().func_177451_a(player.func_110124_au()))).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:devil/root"))));
        AdvancementProgress espThread = ((ServerPlayerEntity)player).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:esp/thread"))));
        AdvancementProgress espSmooth = ((ServerPlayerEntity)player).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:esp/smooth"))));
        // A refused use returns after the cooldown is already set, with no snapshot taken.
        if (devilRoot.func_192105_a() || espThread.func_192105_a() || espSmooth.func_192105_a()) return super.func_77659_a(world, player, hand);
        // Remember where nearby entities are and put them back there after a delay
        List<Entity> entities = player.field_70170_p.func_72839_b(player, new AxisAlignedBB(player.func_226277_ct_() - 16, player.func_226278_cu_() - 16, player.func_226281_cx_() - 16, player.func_226277_ct_() + 16, player.func_226278_cu_() + 16, player.func_226281_cx_() + 16));
        // exs, eys and ezs are parallel to entities: index x in each holds a coordinate of
        // entities.get(x), so the four lists must keep the same order and length.
        List<Double> exs = new ArrayList<>();
        List<Double> eys = new ArrayList<>();
        List<Double> ezs = new ArrayList<>();
        for (int x = 0; x < entities.size(); x++){
            exs.add(entities.get(x).func_226277_ct_());
            eys.add(entities.get(x).func_226278_cu_());
            ezs.add(entities.get(x).func_226281_cx_());
        }
        // Entities that enter the area after use are not in the snapshot and are untouched.
        functions.setTimeout(() -> {
            for (int x = 0; x < entities.size(); x++) {
                // For example, a mob recorded at (10, 64, -3) that has walked to (14, 64, -3) is
                // set back to (10, 64, -3).
                entities.get(x).func_70107_b(exs.get(x), eys.get(x), ezs.get(x));
            }
        }, 5000);
        return super.func_77659_a(world, player, hand);
    }
}
