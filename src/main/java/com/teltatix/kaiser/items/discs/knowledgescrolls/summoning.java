/*
 * Runs when this one-per-stack scroll item is used, and works only when field_72995_K is false. It
 * reads the using player's AdvancementProgress for kaiser advancements and may pass the
 * "read_scroll" criterion to func_192750_a for sage/root and then sage/summon. The scroll refuses
 * a player whose esp/root or devil/root progress reports func_192105_a. It also refuses a player
 * who already holds three sage skills or already holds sage/summon. On success func_190918_g(1) is
 * applied to the held stack, and each return hands back the superclass func_77659_a result.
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
 * Keeps no per-instance state: every check is read from the player's advancement data on each use,
 * so one registered instance serves all players.
 */
public class summoning extends Item
{

    /**
     * Static copy of Kaiser.setup.itemGroup, read at class initialisation; if Kaiser.setup is
     * still unassigned then, loading this class throws NullPointerException. The constructor reads
     * the group directly rather than through this field.
     */
    public static ItemGroup creativeTab = Kaiser.setup.itemGroup;

    public summoning()
    {
        // The stack-size argument 1 goes to func_200917_a and the shared group to func_200916_a.
        // The registry id is "summon", not the class name, so data naming this item must use
        // "summon".
        super(new Item.Properties().func_200917_a(1).func_200916_a(Kaiser.setup.itemGroup));
        setRegistryName("summon");
    }

    /**
     * Refusals and success return the same superclass result, so a caller cannot tell them apart
     * by the return value; only the criterion calls and the stack change differ.
     */
    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand)
    {
        // Returning here comes before any ServerPlayerEntity cast or server lookup, so the casts
        // below only run when field_72995_K is false.
        if(world.field_72995_K){
            return super.func_77659_a(world, player, hand);
        }
        // One manager serves every func_192778_a lookup in this call. Each lookup is wrapped in
        // Objects.requireNonNull, so an id the manager does not know throws NullPointerException
        // instead of passing null on.
        AdvancementManager manager = world.func_73046_m().func_191949_aK();
        AdvancementProgress espRoot = ((ServerPlayerEntity) player).func_192039_O().func_192747_a(
                Objects.requireNonNull(manager.func_192778_a(
                        new ResourceLocation("kaiser:esp/root"))));//esp
        AdvancementProgress devilRoot = ((ServerPlayerEntity) player).func_192039_O().func_192747_a(
                Objects.requireNonNull(manager.func_192778_a(
                        new ResourceLocation("kaiser:devil/root"))));//devil
        // Either root reporting func_192105_a blocks all sage learning here, whatever the sage
        // count.
        if(espRoot.func_192105_a() || devilRoot.func_192105_a()){
            return super.func_77659_a(world, player, hand);
        }
        // Unlike the two root checks, each sage progress comes from the player found by
        // func_110124_au through func_184103_al; if that lookup yields null, requireNonNull
        // throws.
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
        // summon is this scroll's own skill, and it is also checked on its own below.
        sageSkills = Arrays.asList(obedience, sealing, summon, weapon, transfer, cancel, tutelage, transcription);
        int known = 0;
        // known counts the sage skills already held. For example, holding obedience and weapon gives
        // known = 2, so this scroll still works and raises the total to 3. Any later scroll then sees
        // 3 and refuses.
        for ( int x = 0; x < sageSkills.size(); x++) {
            if (sageSkills.get(x).func_192105_a()) {
                known++;
            }
        }
        // at most three sage skills can be learned
        if (known >= 3 || summon.func_192105_a()) {
            return super.func_77659_a(world, player, hand);
        }
        AdvancementProgress sageRoot = ((ServerPlayerEntity) Objects.requireNonNull(world.func_73046_m().func_184103_al().func_177451_a(
                player.func_110124_au()))).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(
                new ResourceLocation("kaiser:sage/root"))));
        // sage/root is only given the criterion while its progress is not yet func_192105_a, and
        // that call runs before the skill call.
        if(!sageRoot.func_192105_a()){
            ((ServerPlayerEntity) player).func_192039_O().func_192750_a(Objects.requireNonNull(manager.func_192778_a(
                    new ResourceLocation("kaiser:sage/root"))), "read_scroll");
        }
        ((ServerPlayerEntity)player).func_192039_O().func_192750_a(Objects.requireNonNull(manager.func_192778_a(
                new ResourceLocation("kaiser:sage/summon"))), "read_scroll");
        // The stack shrinks only after both criterion calls, so an exception in either leaves the
        // scroll in hand.
        player.func_184586_b(hand).func_190918_g(1);
        return super.func_77659_a(world, player, hand);
    }

}
