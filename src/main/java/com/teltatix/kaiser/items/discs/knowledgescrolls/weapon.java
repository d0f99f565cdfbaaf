/*
 * Implements a single-use scroll that, when used on the server, grants the player the sage weapon
 * advancement and, if needed, the sage root. Use is refused and the stack left untouched in four
 * cases: the player has completed the esp root, has completed the devil root, already has sage
 * weapon, or already knows three of the eight sage skills. Every check reads advancement progress
 * from the server's advancement manager. Each advancement lookup goes through
 * Objects.requireNonNull, so a missing advancement id throws instead of being skipped. Every path
 * ends by returning the superclass result.
 */
package com.teltatix.kaiser.items.discs.knowledgescrolls;

import com.teltatix.kaiser.Kaiser;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import net.minecraft.advancements.AdvancementManager;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class weapon extends Item {

    public static ItemGroup creativeTab = Kaiser.setup.itemGroup;

    public weapon(){
        // A stack size of 1 means the single shrink on success empties the hand.
        super(new Item.Properties().func_200917_a(1).func_200916_a(Kaiser.setup.itemGroup));
        setRegistryName("weapon");
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        // Client-side calls return at once, so progress is only read and granted on the server,
        // where casting the player to ServerPlayerEntity holds.
        if (world.field_72995_K) return super.func_77659_a(world, player, hand);
        AdvancementManager manager = world.func_73046_m().func_191949_aK();
        // Completing the esp root or the devil root ends the use here, before any sage progress is
        // read or granted.
        AdvancementProgress espRoot = ((ServerPlayerEntity)player).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:esp/root"))));
        AdvancementProgress devilRoot = ((ServerPlayerEntity)player).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:devil/root"))));
        if (espRoot.func_192105_a() || devilRoot.func_192105_a()) return super.func_77659_a(world, player, hand);

        // These reads fetch the player again from the server's player list by UUID; requireNonNull
        // throws if that lookup or the advancement id comes back null.
        AdvancementProgress obedience = ((ServerPlayerEntity)Objects.requireNonNull(world.func_73046_m().func_184103_al().func_177451_a(player.func_110124_au()))).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:sage/obedience"))));
        AdvancementProgress sealing = ((ServerPlayerEntity)Objects.requireNonNull(world.func_73046_m().func_184103_al().func_177451_a(player.func_110124_au()))).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:sage/sealing"))));
        AdvancementProgress summon = ((ServerPlayerEntity)Objects.requireNonNull(world.func_73046_m().func_184103_al().func_177451_a(player.func_110124_au()))).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:sage/summon"))));
        AdvancementProgress weapon = ((ServerPlayerEntity)Objects.requireNonNull(world.func_73046_m().func_184103_al().func_177451_a(player.func_110124_au()))).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:sage/weapon"))));
        AdvancementProgress transfer = ((ServerPlayerEntity)Objects.requireNonNull(world.func_73046_m().func_184103_al().func_177451_a(player.func_110124_au()))).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:sage/transfer"))));
        AdvancementProgress cancel = ((ServerPlayerEntity)Objects.requireNonNull(world.func_73046_m().func_184103_al().func_177451_a(player.func_110124_au()))).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:sage/cancel"))));
        AdvancementProgress tutelage = ((ServerPlayerEntity)Objects.requireNonNull(world.func_73046_m().func_184103_al().func_177451_a(player.func_110124_au()))).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:sage/tutelage"))));
        AdvancementProgress transcription = ((ServerPlayerEntity)Objects.requireNonNull(world.func_73046_m().func_184103_al().func_177451_a(player.func_110124_au()))).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:sage/transcription"))));
        // weapon (sage/weapon) is in this list too, so it counts toward the total as well.
        List<AdvancementProgress> sageSkills = Arrays.asList(obedience, sealing, summon, weapon, transfer, cancel, tutelage, transcription);
        // Count how many sage skills the player already knows
        int known = 0;
        // Each completed entry in sageSkills adds one, so known ends between 0 and 8.
        for (int x = 0; x < sageSkills.size(); x++){
            if (sageSkills.get(x).func_192105_a()) known++;
        }
        // Three known sage skills is the cap. For example, a player knowing obedience and sealing
        // has known = 2 and may still learn weapon, ending at 3. A player who already knows weapon is
        // stopped, so the scroll is not used up for nothing.
        if (known >= 3 || weapon.func_192105_a()) return super.func_77659_a(world, player, hand);
        AdvancementProgress sageRoot = ((ServerPlayerEntity)Objects.requireNonNull(world.func_73046_m().func_184103_al().func_177451_a(player.func_110124_au()))).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:sage/root"))));
        // The root is granted through its read_scroll criterion only when not yet done, so a first
        // scroll both opens the sage path and grants weapon.
        if (!sageRoot.func_192105_a()) ((ServerPlayerEntity)player).func_192039_O().func_192750_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:sage/root"))), "read_scroll");
        ((ServerPlayerEntity)player).func_192039_O().func_192750_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:sage/weapon"))), "read_scroll");
        // The scroll is consumed only on this path; every refusal above returns before reaching
        // it.
        player.func_184586_b(hand).func_190918_g(1);
        return super.func_77659_a(world, player, hand);
    }
}
