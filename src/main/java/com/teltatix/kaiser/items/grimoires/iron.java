/*
 * Gives a grimoire two server-side behaviors: held in the selected slot, it is swapped for one
 * DAEMONOLOGY item once the player completes "kaiser:devil/root". A right-click starts a 500-tick
 * cooldown, then grants three timed effects only if the player has none of devil/root, esp/thread
 * and esp/smooth. Both methods read progress through the server's advancement manager.
 */
package com.teltatix.kaiser.items.grimoires;

import com.teltatix.kaiser.Kaiser;
import com.teltatix.kaiser.items.ModItems;

import java.util.Objects;

import net.minecraft.advancements.AdvancementManager;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.entity.Entity;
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
import net.minecraft.world.World;

public class iron extends Item {
    /**
     * Read once when the class is initialized; the constructor reads Kaiser.setup.itemGroup itself
     * rather than this field.
     */
    public static ItemGroup creativeTab = Kaiser.setup.itemGroup;
    public iron(){super(new Properties().func_200917_a(1).func_200916_a(Kaiser.setup.itemGroup));
        setRegistryName("iron");}

    /**
     * Runs every inventory tick, and isSelected limits the swap to the selected hotbar stack.
     * requireNonNull throws if the UUID lookup in the server player list or the advancement lookup
     * returns null.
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
                // Writes into the hand holding it, so this grimoire stack is discarded, not moved.
                player.func_184611_a(player.func_184592_cb() == stack ? Hand.OFF_HAND : Hand.MAIN_HAND, new ItemStack(ModItems.DAEMONOLOGY, 1));}
        }
    }


    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        if (world.field_72995_K) {return super.func_77659_a(world, player, hand);}
        // The cooldown is set before the advancement check, so even a use that grants nothing
        // locks the item for 500 ticks (25 seconds at 20 ticks per second).
        player.func_184811_cZ().func_185145_a(this, 500);
        AdvancementManager manager = world.func_73046_m().func_191949_aK();

        AdvancementProgress devilRoot =
                ((ServerPlayerEntity) Objects.requireNonNull(
                        world.func_73046_m().func_184103_al().func_177451_a(player.func_110124_au()))
                ).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:devil/root"))));

        // Unlike devilRoot, these casts use the player passed in. A missing "kaiser:esp/thread" or
        // "kaiser:esp/smooth" advancement throws.
        AdvancementProgress espThread = ((ServerPlayerEntity) player).func_192039_O()
                .func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:esp/thread"))));

        AdvancementProgress espSmooth = ((ServerPlayerEntity) player).func_192039_O()
                .func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:esp/smooth"))));

        // Effects apply only when all three advancements are unfinished; completing any one of
        // them turns the use into a cooldown with no effect.
        if(!devilRoot.func_192105_a() && !espThread.func_192105_a() && !espSmooth.func_192105_a()) {
            // Each effect lasts 200 ticks; the third uses amplifier 1, one level above the other
            // two.
            player.func_195064_c(new EffectInstance(Effects.field_76420_g, 200, 0));
            player.func_195064_c(new EffectInstance(Effects.field_76429_m, 200, 0));
            player.func_195064_c(new EffectInstance(Effects.field_76424_c, 200, 1));
            return super.func_77659_a(world, player, hand);}
        return super.func_77659_a(world, player, hand);
    }
}
