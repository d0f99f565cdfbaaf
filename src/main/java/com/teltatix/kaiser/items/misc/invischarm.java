/*
 * Trades health for a set of hidden effects: a server-side right-click applies three effects and
 * takes 6 health points from the player.
 */
package com.teltatix.kaiser.items.misc;

import com.teltatix.kaiser.Kaiser;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class invischarm extends Item {
    public invischarm() {
        super(new Item.Properties().func_200917_a(1).func_200916_a(Kaiser.setup.itemGroup));
        setRegistryName("invischarm");
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn) {
        if (worldIn.field_72995_K) {return new ActionResult<>(ActionResultType.PASS, playerIn.func_184586_b(handIn));}
        else {
            // The last two flags turn off ambient mode and particles; the third effect lasts
            // longest, 400 ticks against 300.
            playerIn.func_195064_c(new EffectInstance(Effects.field_76438_s, 300, 0, false, false));
            playerIn.func_195064_c(new EffectInstance(Effects.field_76436_u, 300, 0, false, false));
            playerIn.func_195064_c(new EffectInstance(Effects.field_76441_p, 400, 0, false, false));
            // Sets health directly rather than dealing damage, so 20 becomes 14. The item isn't
            // consumed and has no cooldown, so each use costs another 6.
            playerIn.func_70606_j(playerIn.func_110143_aJ() - 6);
            return new ActionResult<>(ActionResultType.SUCCESS, playerIn.func_184586_b(handIn));}}
}
