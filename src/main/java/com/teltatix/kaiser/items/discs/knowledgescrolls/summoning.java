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
 * Scroll item that grants "kaiser:sage/summon" only to a player who has neither the esp root nor
 * the devil root and who holds fewer than three sage skills.
 */
public class summoning extends Item
{

    /**
     * This is read once when the class initialises, so Kaiser.setup.itemGroup must already be
     * assigned by then, or this field stays null.
     */
    public static ItemGroup creativeTab = Kaiser.setup.itemGroup;

    public summoning()
    {
        super(new Item.Properties().func_200917_a(1).func_200916_a(Kaiser.setup.itemGroup));
        // The registry name is "summon", not the class name.
        setRegistryName("summon");
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand)
    {
        // Nothing below runs when field_72995_K is set. Keep this guard ahead of every cast to
        // ServerPlayerEntity.
        if(world.field_72995_K){
            return super.func_77659_a(world, player, hand);
        }
        AdvancementManager manager = world.func_73046_m().func_191949_aK();
        // requireNonNull throws NullPointerException if an id does not resolve, so every id used
        // in this method must exist.
        AdvancementProgress advId = ((ServerPlayerEntity) player).func_192039_O().func_192747_a(
                Objects.requireNonNull(manager.func_192778_a(
                        new ResourceLocation("kaiser:esp/root"))));//esp
        AdvancementProgress advId2 = ((ServerPlayerEntity) player).func_192039_O().func_192747_a(
                Objects.requireNonNull(manager.func_192778_a(
                        new ResourceLocation("kaiser:devil/root"))));//devil
        // Holding either root blocks the scroll. The method returns without a grant and leaves the
        // item unused.
        if(advId.func_192105_a() || advId2.func_192105_a()){
            return super.func_77659_a(world, player, hand);
        }
        // Sage progress comes from the player that func_177451_a finds by func_110124_au. If that
        // lookup gives null, requireNonNull throws.
        AdvancementProgress Ichi1 = ((ServerPlayerEntity) Objects.requireNonNull(world.func_73046_m().func_184103_al().func_177451_a(
                player.func_110124_au()))).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(
                new ResourceLocation("kaiser:sage/obedience"))));//obed
        AdvancementProgress Ichi2 = ((ServerPlayerEntity) Objects.requireNonNull(world.func_73046_m().func_184103_al().func_177451_a(
                player.func_110124_au()))).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(
                new ResourceLocation("kaiser:sage/sealing"))));//seal
        AdvancementProgress Ichi3 = ((ServerPlayerEntity) Objects.requireNonNull(world.func_73046_m().func_184103_al().func_177451_a(
                player.func_110124_au()))).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(
                new ResourceLocation("kaiser:sage/summon"))));//summon
        AdvancementProgress Ichi4 = ((ServerPlayerEntity) Objects.requireNonNull(world.func_73046_m().func_184103_al().func_177451_a(
                player.func_110124_au()))).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(
                new ResourceLocation("kaiser:sage/weapon"))));//weapon
        AdvancementProgress Ichi5 = ((ServerPlayerEntity) Objects.requireNonNull(world.func_73046_m().func_184103_al().func_177451_a(
                player.func_110124_au()))).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(
                new ResourceLocation("kaiser:sage/transfer"))));//transfer
        AdvancementProgress Ichi6 = ((ServerPlayerEntity) Objects.requireNonNull(world.func_73046_m().func_184103_al().func_177451_a(
                player.func_110124_au()))).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(
                new ResourceLocation("kaiser:sage/cancel"))));//cancel
        AdvancementProgress Ichi7 = ((ServerPlayerEntity) Objects.requireNonNull(world.func_73046_m().func_184103_al().func_177451_a(
                player.func_110124_au()))).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(
                new ResourceLocation("kaiser:sage/tutelage"))));//tutelage
        AdvancementProgress Ichi8 = ((ServerPlayerEntity) Objects.requireNonNull(world.func_73046_m().func_184103_al().func_177451_a(
                player.func_110124_au()))).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(
                new ResourceLocation("kaiser:sage/transcription"))));//transcrip
        List<AdvancementProgress> Ichi;
        // Ichi3 is this scroll's own skill, and it is also checked on its own below.
        Ichi = Arrays.asList(Ichi1, Ichi2, Ichi3, Ichi4, Ichi5, Ichi6, Ichi7, Ichi8);
        int Ni = 0;
        // Ni counts the sage skills already held. For example, holding obedience and weapon gives
        // Ni = 2, so this scroll still works and raises the total to 3. Any later scroll then sees
        // 3 and refuses.
        for ( int x = 0; x < Ichi.size(); x++) {
            if (Ichi.get(x).func_192105_a()) {
                Ni++;
            }
        }
        // at most three sage skills can be learned
        if (Ni >= 3 || Ichi3.func_192105_a()) {
            // This path is taken when the cap is reached or summon is already held. The stack is
            // kept.
            return super.func_77659_a(world, player, hand);
        }
        AdvancementProgress advId3 = ((ServerPlayerEntity) Objects.requireNonNull(world.func_73046_m().func_184103_al().func_177451_a(
                player.func_110124_au()))).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(
                new ResourceLocation("kaiser:sage/root"))));
        // The root is granted before the skill, and only while its func_192105_a is false.
        if(!advId3.func_192105_a()){
            ((ServerPlayerEntity) player).func_192039_O().func_192750_a(Objects.requireNonNull(manager.func_192778_a(
                    new ResourceLocation("kaiser:sage/root"))), "read_scroll");
        }
        ((ServerPlayerEntity)player).func_192039_O().func_192750_a(Objects.requireNonNull(manager.func_192778_a(
                new ResourceLocation("kaiser:sage/summon"))), "read_scroll");
        // This runs only after both grants. Every earlier return leaves the held stack unchanged.
        player.func_184586_b(hand).func_190918_g(1);
        return super.func_77659_a(world, player, hand);
    }

}
