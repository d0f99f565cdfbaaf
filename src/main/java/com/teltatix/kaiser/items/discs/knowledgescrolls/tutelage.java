/*
 * Runs when a scroll item stacking to one is used, and only when field_72995_K is false. It may
 * grant sage/tutelage by passing "read_scroll" to func_192750_a. Players under esp/root or
 * devil/root are turned away, as are those at three sage skills or already holding tutelage.
 * Accepted players get the sage/root criterion first when unfinished, then the tutelage criterion,
 * and func_190918_g(1) is applied to the held stack. Each return is the superclass func_77659_a
 * result.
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
 * The class keeps no per-instance fields; all decisions come from the player's advancement
 * progress read during use.
 */
public class tutelage extends Item
{
    /**
     * Taken from Kaiser.setup.itemGroup at class initialisation, so a Kaiser.setup not yet set
     * makes loading throw NullPointerException.
     */
    public static ItemGroup creativeTab = Kaiser.setup.itemGroup;

    public tutelage()
    {
        // func_200917_a receives 1 as the stack limit. "tutelage" is the registry id other data
        // must refer to.
        super(new Item.Properties().func_200917_a(1).func_200916_a(Kaiser.setup.itemGroup));
        setRegistryName("tutelage");
    }

    /**
     * Callers get the same superclass result whether the scroll teaches or refuses; only side
     * effects differ.
     */
    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand)
    {
        // Stopping here guards the ServerPlayerEntity casts and server lookups below, which only
        // run when field_72995_K is false.
        if(world.field_72995_K){
            return super.func_77659_a(world, player, hand);
        }
        // The manager resolves every advancement id here, and requireNonNull around each lookup
        // turns a missing id into a NullPointerException.
        AdvancementManager manager = world.func_73046_m().func_191949_aK();
        AdvancementProgress espRoot = ((ServerPlayerEntity) player).func_192039_O().func_192747_a(
                Objects.requireNonNull(manager.func_192778_a(
                        new ResourceLocation("kaiser:esp/root"))));//esp
        AdvancementProgress devilRoot = ((ServerPlayerEntity) player).func_192039_O().func_192747_a(
                Objects.requireNonNull(manager.func_192778_a(
                        new ResourceLocation("kaiser:devil/root"))));//devil
        // Esp or devil root progress reporting func_192105_a shuts out every sage skill before
        // counting.
        if(espRoot.func_192105_a() || devilRoot.func_192105_a()){
            return super.func_77659_a(world, player, hand);
        }
        // These progress values come from the player found by func_110124_au in the func_184103_al
        // list, unlike the root checks above; a missing player throws via requireNonNull.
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
        // tutelage is the skill this scroll grants. It is also tested alone below.
        sageSkills = Arrays.asList(obedience, sealing, summon, weapon, transfer, cancel, tutelage, transcription);
        int known = 0;
        // For example, with obedience and transfer held, known = 2, so this scroll is allowed and the
        // total becomes 3. After that, every scroll refuses.
        for ( int x = 0; x < sageSkills.size(); x++) {
            if (sageSkills.get(x).func_192105_a()) {
                known++;
            }
        }
        // at most three sage skills can be learned
        if (known >= 3 || tutelage.func_192105_a()) {
            return super.func_77659_a(world, player, hand);
        }
        AdvancementProgress sageRoot = ((ServerPlayerEntity) Objects.requireNonNull(world.func_73046_m().func_184103_al().func_177451_a(
                player.func_110124_au()))).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(
                new ResourceLocation("kaiser:sage/root"))));
        // The root criterion goes out only while sage/root is unfinished, and it precedes the
        // tutelage criterion.
        if(!sageRoot.func_192105_a()){
            ((ServerPlayerEntity) player).func_192039_O().func_192750_a(Objects.requireNonNull(manager.func_192778_a(
                    new ResourceLocation("kaiser:sage/root"))), "read_scroll");
        }
        ((ServerPlayerEntity)player).func_192039_O().func_192750_a(Objects.requireNonNull(manager.func_192778_a(
                new ResourceLocation("kaiser:sage/tutelage"))), "read_scroll");
        // Consumption comes last, after both criterion calls have returned without throwing.
        player.func_184586_b(hand).func_190918_g(1);
        return super.func_77659_a(world, player, hand);
    }
}
