/*
 * Implements a consumable scroll that, on server-side use through func_77659_a, grants
 * kaiser:sage/sealing. Use is refused when kaiser:esp/root or kaiser:devil/root is done, when
 * three or more of the eight sage advancements are done, or when sage/sealing is done. A granted
 * use first gives sage/root if it is not yet done, then sage/sealing, both through the
 * "read_scroll" criterion, and then takes one item from the used hand; every path returns the
 * superclass result.
 */
package com.teltatix.kaiser.items.discs.knowledgescrolls;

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

public class sealing extends Item {

    public sealing() {

        // Built with func_200917_a(1) and the item group from Kaiser.setup.itemGroup.
        super(new Item.Properties().func_200917_a(1).func_200916_a(com.teltatix.kaiser.Kaiser.setup.itemGroup));
        this.setRegistryName("sealing");
    }

    /**
     * Same group as passed to Properties, read when the class is initialised.
     */
    public static ItemGroup creativeTab = com.teltatix.kaiser.Kaiser.setup.itemGroup;

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {

        // Client-side calls return before any advancement is read or granted.
        if (world.field_72995_K)
            return super.func_77659_a(world, player, hand);

        // The server's advancement manager resolves every id below; an unknown id makes
        // requireNonNull throw NullPointerException before any grant.
        AdvancementManager manager = world.func_73046_m().func_191949_aK();

        AdvancementProgress espRoot = ((ServerPlayerEntity) player).func_192039_O()
                .func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:esp/root"))));
        AdvancementProgress devilRoot = ((ServerPlayerEntity) player).func_192039_O()
                .func_192747_a((Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:devil/root")))));

        // A player who has done esp or devil root cannot learn sealing through this scroll, and
        // the scroll is not used.
        if (espRoot.func_192105_a() || devilRoot.func_192105_a())
            return super.func_77659_a(world, player, hand);

        // A scroll can only be learned while fewer than 3 sage scrolls are known

        AdvancementProgress obedience = Objects
                .requireNonNull(world.func_73046_m().func_184103_al().func_177451_a((player.func_110124_au())))
                .func_192039_O().func_192747_a(Objects.requireNonNull(manager
                        .func_192778_a(new ResourceLocation("kaiser:sage/obedience"))));
        AdvancementProgress sealing = Objects
                .requireNonNull(world.func_73046_m().func_184103_al().func_177451_a((player.func_110124_au())))
                .func_192039_O().func_192747_a(Objects.requireNonNull(
                        manager.func_192778_a(new ResourceLocation("kaiser:sage/sealing"))));
        AdvancementProgress summon = Objects
                .requireNonNull(world.func_73046_m().func_184103_al().func_177451_a((player.func_110124_au())))
                .func_192039_O().func_192747_a(Objects.requireNonNull(
                        manager.func_192778_a(new ResourceLocation("kaiser:sage/summon"))));
        AdvancementProgress weapon = Objects
                .requireNonNull(world.func_73046_m().func_184103_al().func_177451_a((player.func_110124_au())))
                .func_192039_O().func_192747_a(Objects.requireNonNull(
                        manager.func_192778_a(new ResourceLocation("kaiser:sage/weapon"))));
        AdvancementProgress transfer = Objects
                .requireNonNull(world.func_73046_m().func_184103_al().func_177451_a((player.func_110124_au())))
                .func_192039_O().func_192747_a(Objects.requireNonNull(
                        manager.func_192778_a(new ResourceLocation("kaiser:sage/transfer"))));
        AdvancementProgress cancel = Objects
                .requireNonNull(world.func_73046_m().func_184103_al().func_177451_a((player.func_110124_au())))
                .func_192039_O().func_192747_a(Objects.requireNonNull(
                        manager.func_192778_a(new ResourceLocation("kaiser:sage/cancel"))));
        // Casts the looked-up player to ServerPlayerEntity before reading progress, while the
        // neighbouring lookups do not; the progress read is the same kind.
        AdvancementProgress tutelage = ((ServerPlayerEntity) Objects
                .requireNonNull(world.func_73046_m().func_184103_al().func_177451_a(player.func_110124_au())))
                .func_192039_O().func_192747_a(Objects.requireNonNull(
                        manager.func_192778_a(new ResourceLocation("kaiser:sage/tutelage"))));
        // Each progress here comes from the player found again on the server's player list by
        // func_110124_au; if that gives null, requireNonNull throws.
        AdvancementProgress transcription = Objects
                .requireNonNull(world.func_73046_m().func_184103_al().func_177451_a((player.func_110124_au())))
                .func_192039_O().func_192747_a(Objects.requireNonNull(manager
                        .func_192778_a(new ResourceLocation("kaiser:sage/transcription"))));

        // The eight sage advancements counted against the limit, sealing among them.
        List<AdvancementProgress> sageSkills = Arrays.asList(obedience, sealing, summon, weapon, transfer, cancel, tutelage, transcription);

        // Prints 2 to standard output as a trace marker each time the count is about to start.
        System.out.println(2);

        // Example: summon, weapon and transfer known gives known = 3, so sealing is refused even
        // though it is not known.
        int known = 0;

        // known ends between 0 and 8, one for each done sage advancement.
        for (int x = 0; x < sageSkills.size(); x++)
            if (sageSkills.get(x).func_192105_a())
                known++;

        // sealing is this scroll's own, so a repeat read is refused and the item is kept.
        if (known < 3 && !sealing.func_192105_a()) {

            // sage/root is read from the player-list lookup, but granted below through the cast
            // player.
            AdvancementProgress sageRoot = Objects
                    .requireNonNull(world.func_73046_m().func_184103_al().func_177451_a((player.func_110124_au())))
                    .func_192039_O().func_192747_a(Objects.requireNonNull(
                            manager.func_192778_a(new ResourceLocation("kaiser:sage/root"))));

            // Granted only when not yet done, and before sage/sealing, so the first sage scroll
            // read also completes the root.
            if (!sageRoot.func_192105_a())
                ((ServerPlayerEntity) player).func_192039_O()
                        .func_192750_a(Objects.requireNonNull(
                                manager.func_192778_a(new ResourceLocation("kaiser:sage/root"))),
                                "read_scroll");

            ((ServerPlayerEntity) player).func_192039_O()
                    .func_192750_a(Objects.requireNonNull(manager.func_192778_a(
                            new ResourceLocation("kaiser:sage/sealing"))), "read_scroll");

            // The scroll is used up only after both grants; refused uses keep it.
            player.func_184586_b(hand).func_190918_g(1);

            return super.func_77659_a(world, player, hand);

        }

        // Refusals return the same superclass result as a successful read.
        return super.func_77659_a(world, player, hand);

    }

}
