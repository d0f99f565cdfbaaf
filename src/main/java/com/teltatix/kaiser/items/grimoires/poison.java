/*
 * Follows the grimoire pattern: while held in the selected slot, a completed "kaiser:devil/root"
 * advancement replaces it with one DAEMONOLOGY item, and a server-side right-click starts a
 * 550-tick cooldown. If the player has none of the devil/root, esp/thread or esp/smooth
 * advancements, the use then gives every living entity in a box around the player, other than the
 * player, one randomly picked effect for 200 ticks.
 */
package com.teltatix.kaiser.items.grimoires;

import com.teltatix.kaiser.Kaiser;
import com.teltatix.kaiser.items.ModItems;

import java.util.Arrays;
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
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

public class poison extends Item {
    public static ItemGroup creativeTab = Kaiser.setup.itemGroup;
    public poison(){super(new Properties().func_200917_a(1).func_200916_a(Kaiser.setup.itemGroup));
        setRegistryName("poison");}

    /**
     * Server-only; requireNonNull throws when the UUID lookup in the server player list or the
     * advancement lookup returns null.
     */
    public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected) {
        if (world.field_72995_K) {return;}
        if (entity instanceof PlayerEntity && isSelected) {
            PlayerEntity player = (PlayerEntity) entity;
            AdvancementManager manager = world.func_73046_m().func_191949_aK();

            AdvancementProgress devilRoot =
                    ((ServerPlayerEntity) Objects.requireNonNull(
                            world.func_73046_m().func_184103_al().func_177451_a(player.func_110124_au()))
                     ).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:devil/root"))));

            if (devilRoot.func_192105_a()){
                // Chooses the off hand only when the off-hand stack is this exact instance;
                // otherwise the main hand is overwritten, which is where the selected hotbar stack
                // sits.
                player.func_184611_a(player.func_184592_cb() == stack ? Hand.OFF_HAND : Hand.MAIN_HAND, new ItemStack(ModItems.DAEMONOLOGY, 1));}
        }
    }


    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        if (world.field_72995_K) {return super.func_77659_a(world, player, hand);}
        // Set before any check, so the item cools down for 550 ticks even when the player's
        // advancements block the effect.
        player.func_184811_cZ().func_185145_a(this, 550);
        AdvancementManager manager = world.func_73046_m().func_191949_aK();

        AdvancementProgress devilRoot =
        ((ServerPlayerEntity) Objects.requireNonNull(
                world.func_73046_m().func_184103_al().func_177451_a(player.func_110124_au()))
                ).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:devil/root"))));

        AdvancementProgress espThread = ((ServerPlayerEntity) player).func_192039_O()
                .func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:esp/thread"))));

        AdvancementProgress espSmooth = ((ServerPlayerEntity) player).func_192039_O()
                .func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:esp/smooth"))));

        if(!devilRoot.func_192105_a() && !espThread.func_192105_a() && !espSmooth.func_192105_a()) {
            // The box spans 16 blocks each way from the player's position, a 32-block cube, and
            // the player passed first is left out of the results.
            List<Entity> entities = player.field_70170_p.func_72839_b(player,
                    new AxisAlignedBB(player.func_226277_ct_() - 16, player.func_226278_cu_() - 16
                            , player.func_226281_cx_() - 16, player.func_226277_ct_() + 16, player.func_226278_cu_() + 16
                            , player.func_226281_cx_() + 16));

            List<Effect> effects = Arrays.asList(Effects.field_76440_q, Effects.field_76438_s,
                    Effects.field_76421_d,
                    Effects.field_76436_u, Effects.field_76437_t, Effects.field_82731_v);

            // Entities that aren't LivingEntity are dropped first, so the cast inside the loop
            // below can't fail.
            entities.removeIf(e -> !(e instanceof LivingEntity));
            for (int x = 0; x < entities.size(); x++) {
                ((LivingEntity) entities.get(x)).func_195064_c(
                        new EffectInstance(effects.get((int)Math.floor(Math.random() * 6)), 200, 0));}
            return super.func_77659_a(world, player, hand);}
        return super.func_77659_a(world, player, hand);
    }
}
