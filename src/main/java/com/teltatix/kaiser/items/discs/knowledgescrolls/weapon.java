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
 * Scroll that teaches the sage weapon skill, consumed only when the skill is granted.
 */
public class weapon extends Item {

    public static ItemGroup creativeTab = Kaiser.setup.itemGroup;

    public weapon(){
        super(new Item.Properties().func_200917_a(1).func_200916_a(Kaiser.setup.itemGroup));
        setRegistryName("weapon");
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        // Only the server side reads and grants advancements; the client just falls through to the
        // default result.
        if (world.field_72995_K) return super.func_77659_a(world, player, hand);
        AdvancementManager manager = world.func_73046_m().func_191949_aK();
        // requireNonNull throws if the advancement id is not loaded, so every id here must exist
        // in the data.
        AdvancementProgress advId = ((ServerPlayerEntity)player).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:esp/root"))));
        AdvancementProgress advId2 = ((ServerPlayerEntity)player).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:devil/root"))));
        // Players who already started the esp or devil path cannot learn sage skills from this
        // scroll.
        if (advId.func_192105_a() || advId2.func_192105_a()) return super.func_77659_a(world, player, hand);

        AdvancementProgress Ichi1 = ((ServerPlayerEntity)Objects.requireNonNull(world.func_73046_m().func_184103_al().func_177451_a(player.func_110124_au()))).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:sage/obedience"))));
        AdvancementProgress Ichi2 = ((ServerPlayerEntity)Objects.requireNonNull(world.func_73046_m().func_184103_al().func_177451_a(player.func_110124_au()))).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:sage/sealing"))));
        AdvancementProgress Ichi3 = ((ServerPlayerEntity)Objects.requireNonNull(world.func_73046_m().func_184103_al().func_177451_a(player.func_110124_au()))).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:sage/summon"))));
        AdvancementProgress Ichi4 = ((ServerPlayerEntity)Objects.requireNonNull(world.func_73046_m().func_184103_al().func_177451_a(player.func_110124_au()))).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:sage/weapon"))));
        AdvancementProgress Ichi5 = ((ServerPlayerEntity)Objects.requireNonNull(world.func_73046_m().func_184103_al().func_177451_a(player.func_110124_au()))).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:sage/transfer"))));
        AdvancementProgress Ichi6 = ((ServerPlayerEntity)Objects.requireNonNull(world.func_73046_m().func_184103_al().func_177451_a(player.func_110124_au()))).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:sage/cancel"))));
        AdvancementProgress Ichi7 = ((ServerPlayerEntity)Objects.requireNonNull(world.func_73046_m().func_184103_al().func_177451_a(player.func_110124_au()))).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:sage/tutelage"))));
        AdvancementProgress Ichi8 = ((ServerPlayerEntity)Objects.requireNonNull(world.func_73046_m().func_184103_al().func_177451_a(player.func_110124_au()))).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:sage/transcription"))));
        // Ichi4 (sage/weapon) is in this list too, so it counts toward the total as well.
        List<AdvancementProgress> Ichi = Arrays.asList(Ichi1, Ichi2, Ichi3, Ichi4, Ichi5, Ichi6, Ichi7, Ichi8);
        // Count how many sage skills the player already knows
        int Ni = 0;
        for (int x = 0; x < Ichi.size(); x++){
            if (Ichi.get(x).func_192105_a()) Ni++;
        }
        // Three known sage skills is the cap. For example, a player knowing obedience and sealing
        // has Ni = 2 and may still learn weapon, ending at 3. A player who already knows weapon is
        // stopped, so the scroll is not used up for nothing.
        if (Ni >= 3 || Ichi4.func_192105_a()) return super.func_77659_a(world, player, hand);
        AdvancementProgress advId3 = ((ServerPlayerEntity)Objects.requireNonNull(world.func_73046_m().func_184103_al().func_177451_a(player.func_110124_au()))).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:sage/root"))));
        // Grant the sage root first so the weapon advancement has its parent done; it is skipped
        // if already granted.
        if (!advId3.func_192105_a()) ((ServerPlayerEntity)player).func_192039_O().func_192750_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:sage/root"))), "read_scroll");
        ((ServerPlayerEntity)player).func_192039_O().func_192750_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:sage/weapon"))), "read_scroll");
        // The stack shrinks only after a successful grant; every earlier return leaves the scroll
        // intact.
        player.func_184586_b(hand).func_190918_g(1);
        return super.func_77659_a(world, player, hand);
    }
}
