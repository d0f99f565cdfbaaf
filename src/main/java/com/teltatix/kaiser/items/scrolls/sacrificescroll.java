/*
 * Defines a non-repairable scroll item whose use, run only where world.field_72995_K is false,
 * first reads the user's progress on three kaiser advancements and stops if any is done.
 * Otherwise, when the user's func_110143_aJ is above 10, it takes 10 from the user, takes 4 from
 * each living entity in a box around the user, and then gives the user back 4 through func_70691_i
 * for each of those entities.
 */
package com.teltatix.kaiser.items.scrolls;

import com.teltatix.kaiser.Kaiser;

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
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

public class sacrificescroll extends Item {

    /**
     * Both this field and the constructor read Kaiser.setup.itemGroup, so that group has to exist
     * before this class is loaded or built.
     */
    public static ItemGroup creativeTab = Kaiser.setup.itemGroup;
    public sacrificescroll() {
        super(new Properties().func_200917_a(1).func_200916_a(Kaiser.setup.itemGroup).setNoRepair());
        setRegistryName("sacrificescroll");
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        if(!world.field_72995_K) {
            AdvancementManager manager = world.func_73046_m().func_191949_aK();
            // The first lookup finds the player by UUID through the server's player list; the next
            // two cast the user to ServerPlayerEntity. Objects.requireNonNull throws if the player
            // or any of the three advancement ids cannot be found.
            AdvancementProgress devilRoot = Objects.requireNonNull(world.func_73046_m().func_184103_al().func_177451_a(player.func_110124_au()))
                    .func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:devil/root"))));
            AdvancementProgress espThread = ((ServerPlayerEntity) player).func_192039_O()
                    .func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:esp/thread"))));
            AdvancementProgress espSmooth = ((ServerPlayerEntity) player).func_192039_O()
                    .func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:esp/smooth"))));
            // The scroll only works while none of these advancements is done
            if(devilRoot.func_192105_a() || espThread.func_192105_a() || espSmooth.func_192105_a()) {
                // Returning the superclass result here skips every health change below.
                return super.func_77659_a(world, player, hand);
            }

            if (player.func_110143_aJ() > 10) {
                // The box spans 10 blocks either way on each axis around the user, so it is 20
                // blocks wide.
                List<Entity> entities = player.field_70170_p.func_72839_b(player,
                        new AxisAlignedBB(player.func_226277_ct_() - 10, player.func_226278_cu_() - 10,
                                player.func_226281_cx_() - 10, player.func_226277_ct_() + 10,
                                player.func_226278_cu_() + 10, player.func_226281_cx_() + 10));
                // Only LivingEntity instances stay, since the casts on the next lines need them.
                entities.removeIf(e -> !(e instanceof LivingEntity));
                // The user is charged before anyone else; at 18 the value drops to 8.
                player.func_70606_j(player.func_110143_aJ() - 10);
                entities.forEach(e -> ((LivingEntity) e).func_70606_j(((LivingEntity) e).func_110143_aJ() - 4));
                int count = 0;
                // count is raised before the test, so the test passes on each pass and
                // func_70691_i(4) runs once per living entity: three entities nearby mean three
                // calls, 12 in total.
                for (Entity entityIn : entities) {
                    count++;
                    if (count > 0) {
                        player.func_70691_i(4);
                    }
                }
            }
        }
        return super.func_77659_a(world, player, hand);
    }
}
