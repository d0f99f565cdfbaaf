/*
 * Defines a scroll item that toggles func_189654_d on its user and, while that flag is set, pushes
 * nearby entities. On use, where world.field_72995_K is false, it reads three kaiser advancements
 * and stops if any is done. Otherwise it either sets the flag and charges 12 of func_110143_aJ, or
 * clears a flag already set. A callback handed to functions.setTimeout with 10000 clears the flag
 * again later, and func_77663_a reads the same flag to decide whether to change the motion of
 * every entity within 16 blocks.
 */
package com.teltatix.kaiser.items.scrolls;

import com.teltatix.kaiser.Kaiser;
import com.teltatix.kaiser.functions;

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

public class worldscroll extends Item {

    public static ItemGroup creativeTab = Kaiser.setup.itemGroup;
    public worldscroll() {
        super(new Properties().func_200917_a(1).func_200916_a(Kaiser.setup.itemGroup));

        setRegistryName("worldscroll");
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        if(!world.field_72995_K) {
            AdvancementManager manager = world.func_73046_m().func_191949_aK();
            // Objects.requireNonNull throws if the player or any of the three advancement ids
            // cannot be found; the last two lookups cast the user to ServerPlayerEntity.
            AdvancementProgress devilRoot = Objects.requireNonNull(world.func_73046_m().func_184103_al().func_177451_a(player.func_110124_au()))
                    .func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:devil/root"))));
            AdvancementProgress espThread = ((ServerPlayerEntity) player).func_192039_O()
                    .func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:esp/thread"))));
            AdvancementProgress espSmooth = ((ServerPlayerEntity) player).func_192039_O()
                    .func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:esp/smooth"))));
            // The scroll only works while none of these advancements is done
            if(devilRoot.func_192105_a() || espThread.func_192105_a() || espSmooth.func_192105_a()) {
                return super.func_77659_a(world, player, hand);
            }

            // Three outcomes: flag clear and func_110143_aJ above 12 sets it and charges 12 (20
            // becomes 8); flag already set just clears it with no charge; flag clear with 12 or
            // less does nothing.
            if(!player.func_189652_ae() && player.func_110143_aJ() > 12) {
                player.func_189654_d(true);
                // The callback holds this player object and clears the flag whenever
                // functions.setTimeout runs it, even if a second use has already cleared it.
                functions.setTimeout(() -> {
                    player.func_189654_d(false);
                }, 10000);
                player.func_70606_j(player.func_110143_aJ() - 12);
            } else if(player.func_189652_ae()){
                player.func_189654_d(false);
            }
        }
        return super.func_77659_a(world, player, hand);
    }

    /**
     * Acts only when the entity passed in is a PlayerEntity whose func_189652_ae is true, which is
     * the state a successful use sets.
     */
    public void func_77663_a(ItemStack stack, World worldIn, Entity entity, int itemSlot, boolean isSelected) {
        if(!worldIn.field_72995_K) {
            if(entity instanceof PlayerEntity && entity.func_189652_ae()) {
                PlayerEntity player = (PlayerEntity) entity;
                // The box reaches 16 blocks each way around the user, 32 wide.
                List<Entity> entities = player.field_70170_p.func_72839_b(player,
                        new AxisAlignedBB(player.func_226277_ct_() - 16, player.func_226278_cu_() - 16,
                                player.func_226281_cx_() - 16, player.func_226277_ct_() + 16, player.func_226278_cu_() + 16,
                                player.func_226281_cx_() + 16));
                for(Entity entityIn : entities) {
                    // Each component of func_213322_ci gains the entity's offset from the user
                    // divided by 30: an entity 15 blocks further along x gets +0.5 on x, one 6
                    // below gets -0.2 on y. Entities farther off get larger changes, and every
                    // call adds again.
                    entityIn.func_213293_j(entityIn.func_213322_ci().field_72450_a + (entityIn.func_226277_ct_() - player.func_226277_ct_()) / 30, entityIn.func_213322_ci().field_72448_b + (entityIn.func_226278_cu_() - player.func_226278_cu_()) / 30, entityIn.func_213322_ci().field_72449_c + (entityIn.func_226281_cx_() - player.func_226281_cx_()) / 30);
                }
            }
        }
    }
}
