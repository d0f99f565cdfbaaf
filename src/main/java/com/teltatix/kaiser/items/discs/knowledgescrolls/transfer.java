/*
 * Runs when a scroll item limited to one per stack is used, and handles only calls where
 * field_72995_K is false. It may teach the player the sage/transfer skill through the
 * "read_scroll" criterion passed to func_192750_a. Esp and devil roots block it, and so do three
 * sage skills already held or transfer already held. Otherwise sage/root receives the criterion
 * first, if unfinished, then sage/transfer. The held stack then goes through func_190918_g(1), and
 * each return is the superclass result.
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
 * No per-instance state: the player's advancement data drives each use, so one instance serves
 * every player.
 */
public class transfer extends Item
{
    /**
     * Set from Kaiser.setup.itemGroup during class initialisation; a null Kaiser.setup at that
     * moment makes loading fail with NullPointerException.
     */
    public static ItemGroup creativeTab = Kaiser.setup.itemGroup;

    public transfer()
    {
        // The value 1 passed to func_200917_a caps the stack. The registry id is "transfer".
        super(new Item.Properties().func_200917_a(1).func_200916_a(Kaiser.setup.itemGroup));
        setRegistryName("transfer");
    }

    /**
     * Refusal paths and success return the same superclass ActionResult; only the criterion calls
     * and the stack change mark a success.
     */
    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand)
    {
        // Exiting here keeps the ServerPlayerEntity casts and the func_73046_m call below from
        // running when field_72995_K is true.
        if(world.field_72995_K){
            return super.func_77659_a(world, player, hand);
        }
        // All func_192778_a lookups share this manager and are guarded by Objects.requireNonNull,
        // so an unknown id throws rather than reaching func_192747_a as null.
        AdvancementManager manager = world.func_73046_m().func_191949_aK();
        AdvancementProgress espRoot = ((ServerPlayerEntity) player).func_192039_O().func_192747_a(
                Objects.requireNonNull(manager.func_192778_a(
                        new ResourceLocation("kaiser:esp/root"))));//esp
        AdvancementProgress devilRoot = ((ServerPlayerEntity) player).func_192039_O().func_192747_a(
                Objects.requireNonNull(manager.func_192778_a(
                        new ResourceLocation("kaiser:devil/root"))));//devil
        // A finished esp or devil root rules out sage learning entirely, checked before any sage
        // count.
        if(espRoot.func_192105_a() || devilRoot.func_192105_a()){
            return super.func_77659_a(world, player, hand);
        }
        // Sage progress is looked up by func_110124_au in the func_184103_al list rather than via
        // the cast player; requireNonNull throws if that player is not found.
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
        // transfer is this scroll's own skill, and it is checked again after the count.
        sageSkills = Arrays.asList(obedience, sealing, summon, weapon, transfer, cancel, tutelage, transcription);
        int known = 0;
        // For example, with weapon held and nothing else, known = 1 and learning proceeds. With three
        // skills held, known = 3 and it stops.
        for ( int x = 0; x < sageSkills.size(); x++) {
            if (sageSkills.get(x).func_192105_a()) {
                known++;
            }
        }
        // at most three sage skills can be learned
        if (known >= 3 || transfer.func_192105_a()) {
            return super.func_77659_a(world, player, hand);
        }
        AdvancementProgress sageRoot = ((ServerPlayerEntity) Objects.requireNonNull(world.func_73046_m().func_184103_al().func_177451_a(
                player.func_110124_au()))).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(
                new ResourceLocation("kaiser:sage/root"))));
        // sage/root gets the criterion only if not already func_192105_a, and always ahead of the
        // transfer criterion.
        if(!sageRoot.func_192105_a()){
            ((ServerPlayerEntity) player).func_192039_O().func_192750_a(Objects.requireNonNull(manager.func_192778_a(
                    new ResourceLocation("kaiser:sage/root"))), "read_scroll");
        }
        ((ServerPlayerEntity)player).func_192039_O().func_192750_a(Objects.requireNonNull(manager.func_192778_a(
                new ResourceLocation("kaiser:sage/transfer"))), "read_scroll");
        // Reached only after both criterion calls succeed; if one throws, the scroll is not
        // consumed.
        player.func_184586_b(hand).func_190918_g(1);
        return super.func_77659_a(world, player, hand);
    }
}
