/*
 * Detonates an explosion of strength 2.4 with Explosion.Mode.NONE at each LivingEntity in a box of
 * radius 16 around the user, for a cost of 10 health. Use is refused where field_72995_K is set,
 * when devil/root, esp/thread or esp/smooth is done, or at 10 health or less. The func_184224_h
 * flag is set to true for the loop and afterwards set back to the value func_190530_aW returned
 * before.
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
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

public class ruinscroll extends Item {
    public static ItemGroup creativeTab = Kaiser.setup.itemGroup;
    public ruinscroll(){

        super(new Item.Properties()
                .func_200917_a(1)
                .func_200916_a(Kaiser.setup.itemGroup));
        setRegistryName("ruinscroll");
    }
    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        if (world.field_72995_K) {
            return super.func_77659_a(world, player, hand);
        }
        AdvancementManager manager = world.func_73046_m().func_191949_aK();
        AdvancementProgress devilRoot = Objects.requireNonNull(world.func_73046_m().func_184103_al().func_177451_a(player.func_110124_au())).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:devil/root"))));
        AdvancementProgress espThread = ((ServerPlayerEntity) player).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:esp/thread"))));
        AdvancementProgress espSmooth = ((ServerPlayerEntity) player).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:esp/smooth"))));
        if (devilRoot.func_192105_a() || espThread.func_192105_a() || espSmooth.func_192105_a()) {
            return super.func_77659_a(world, player, hand);
        }
        // Cost and floor are 10 here, not the 12 of most other scrolls; at 10.5 health use is
        // allowed and leaves 0.5.
        if (player.func_110143_aJ()<=10) return super.func_77659_a(world,player,hand);
        // the caster is protected from its own explosions
        boolean wasInvulnerable = player.func_190530_aW();
        player.func_184224_h(true);
        // The box is 32 blocks on a side and centered on the player. Entities that are not
        // LivingEntity stay in the list but are passed over in the loop.
        List<Entity> entities = player.field_70170_p.func_72839_b(player, new AxisAlignedBB(player.func_226277_ct_()-16, player.func_226278_cu_()-16, player.func_226281_cx_()-16,
                player.func_226277_ct_()+16, player.func_226278_cu_()+16, player.func_226281_cx_()+16));
        for (Entity entity : entities) {
            if (entity instanceof LivingEntity) {
                    // Each explosion is placed at the target entity's own coordinates with player
                    // as the source argument. Mode.NONE leaves blocks unbroken.
                    world.func_217385_a(player, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), 2.4f, Explosion.Mode.NONE);

            }
        }
        // Health is paid while the flag is still set, before the prior value is written back.
        player.func_70606_j(player.func_110143_aJ()-10f);
        // Each explosion is applied within its own call, so the flag only needs to last until the
        // loop ends; then it goes back to what it was.
        player.func_184224_h(wasInvulnerable);
        return super.func_77659_a(world, player, hand);
            }
}
