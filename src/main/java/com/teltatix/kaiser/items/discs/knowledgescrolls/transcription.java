/*
 * Runs when a one-per-stack scroll item is used and field_72995_K is false, and may grant the
 * player the sage/transcription skill. It refuses a player already tied to esp/root or devil/root,
 * one holding three or more of the eight sage skills, and one who already holds transcription.
 * When it accepts, it calls func_192750_a with "read_scroll" for sage/root if that is unfinished,
 * then for sage/transcription. After that func_190918_g(1) is applied to the stack in the used
 * hand. Every return is the superclass func_77659_a result.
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

/**
 * Each use reads the player's advancement progress anew, and the class keeps no per-instance
 * fields.
 */
public class transcription extends Item
{
    /**
     * Filled from Kaiser.setup.itemGroup when the class loads, so Kaiser.setup must be set before
     * then or initialisation throws NullPointerException.
     */
    public static ItemGroup creativeTab = Kaiser.setup.itemGroup;

    public transcription()
    {
        // The stack limit of 1 goes to func_200917_a. The registry id "transcription" set below is
        // the name other data must use for this item.
        super(new Item.Properties().func_200917_a(1).func_200916_a(Kaiser.setup.itemGroup));
        setRegistryName("transcription");
    }

    /**
     * Only the side effects separate success from refusal; the returned ActionResult comes from
     * super in both cases.
     */
    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand)
    {
        // Nothing below may run when field_72995_K is true, because the code that follows casts to
        // ServerPlayerEntity and calls func_73046_m.
        if(world.field_72995_K){
            return super.func_77659_a(world, player, hand);
        }
        // Every advancement id below goes through this manager and Objects.requireNonNull, so an
        // id the manager lacks ends the call with NullPointerException.
        AdvancementManager manager = world.func_73046_m().func_191949_aK();
        AdvancementProgress espRoot = ((ServerPlayerEntity) player).func_192039_O().func_192747_a(
                Objects.requireNonNull(manager.func_192778_a(
                        new ResourceLocation("kaiser:esp/root"))));//esp
        AdvancementProgress devilRoot = ((ServerPlayerEntity) player).func_192039_O().func_192747_a(
                Objects.requireNonNull(manager.func_192778_a(
                        new ResourceLocation("kaiser:devil/root"))));//devil
        // Holding either the esp or the devil root stops the scroll before any sage skill is read.
        if(espRoot.func_192105_a() || devilRoot.func_192105_a()){
            return super.func_77659_a(world, player, hand);
        }
        // The sage progress is fetched through the server player list by func_110124_au, not from
        // the cast player as the root checks were; a null lookup makes requireNonNull throw.
        AdvancementProgress obedience = ((ServerPlayerEntity) Objects.requireNonNull(world.func_73046_m().func_184103_al().func_177451_a(
                player.func_110124_au()))).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(
                new ResourceLocation("kaiser:sage/obedience"))));//obed
        AdvancementProgress sealing = ((ServerPlayerEntity) Objects.requireNonNull(world.func_73046_m().func_184103_al().func_177451_a(
                player.func_110124_au()))).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(
                new ResourceLocation("kaiser:sage/sealing"))));//seal
        AdvancementProgress summon = ((ServerPlayerEntity) Objects.requireNonNull(world.func_73046_m().func_184103_al().func_177451_a(
                player.func_110124_au()))).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(
                new ResourceLocation("kaiser:sage/summon"))));//summon
        AdvancementProgress weapon = ((ServerPlayerEntity) Objects.requireNonNull(world.func_73046_m().func_184103_al().func_177451_a(
                player.func_110124_au()))).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(
                new ResourceLocation("kaiser:sage/weapon"))));//weapon
        AdvancementProgress transfer = ((ServerPlayerEntity) Objects.requireNonNull(world.func_73046_m().func_184103_al().func_177451_a(
                player.func_110124_au()))).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(
                new ResourceLocation("kaiser:sage/transfer"))));//transfer
        AdvancementProgress cancel = ((ServerPlayerEntity) Objects.requireNonNull(world.func_73046_m().func_184103_al().func_177451_a(
                player.func_110124_au()))).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(
                new ResourceLocation("kaiser:sage/cancel"))));//cancel
        AdvancementProgress tutelage = ((ServerPlayerEntity) Objects.requireNonNull(world.func_73046_m().func_184103_al().func_177451_a(
                player.func_110124_au()))).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(
                new ResourceLocation("kaiser:sage/tutelage"))));//tutelage
        AdvancementProgress transcription = ((ServerPlayerEntity) Objects.requireNonNull(world.func_73046_m().func_184103_al().func_177451_a(
                player.func_110124_au()))).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(
                new ResourceLocation("kaiser:sage/transcription"))));//transcrip
        List<AdvancementProgress> sageSkills;
        // transcription is the skill this scroll grants. It is tested separately after the
        // count.
        sageSkills = Arrays.asList(obedience, sealing, summon, weapon, transfer, cancel, tutelage, transcription);
        int known = 0;
        // For example, if sealing, cancel and summon are held, known = 3 and the scroll refuses. With
        // only two held, it goes on.
        for ( int x = 0; x < sageSkills.size(); x++) {
            if (sageSkills.get(x).func_192105_a()) {
                known++;
            }
        }
        // at most three sage skills can be learned
        if (known >= 3 || transcription.func_192105_a()) {
            return super.func_77659_a(world, player, hand);
        }
        AdvancementProgress sageRoot = ((ServerPlayerEntity) Objects.requireNonNull(world.func_73046_m().func_184103_al().func_177451_a(
                player.func_110124_au()))).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(
                new ResourceLocation("kaiser:sage/root"))));
        // The root criterion is sent only when sage/root progress is not yet func_192105_a, and it
        // is sent before the transcription criterion.
        if(!sageRoot.func_192105_a()){
            ((ServerPlayerEntity) player).func_192039_O().func_192750_a(Objects.requireNonNull(manager.func_192778_a(
                    new ResourceLocation("kaiser:sage/root"))), "read_scroll");
        }
        ((ServerPlayerEntity)player).func_192039_O().func_192750_a(Objects.requireNonNull(manager.func_192778_a(
                new ResourceLocation("kaiser:sage/transcription"))), "read_scroll");
        // Reached only after both criterion calls return, so a failure there leaves the stack
        // untouched.
        player.func_184586_b(hand).func_190918_g(1);
        return super.func_77659_a(world, player, hand);
    }
}
