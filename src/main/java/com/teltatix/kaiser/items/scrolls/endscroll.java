/*
 * Spawns a large cloud of EnderPearlEntityNoDamage around and above the user at a cost of 12
 * health. Before any gate, apart from the field_72995_K one, it fires
 * CriteriaTriggers.field_193130_A for the server player with the held stack. That trigger
 * therefore fires even when the advancement or health gates then refuse use. Use is refused when
 * devil/root, esp/thread or esp/smooth is done, or at 12 health or less.
 */
package com.teltatix.kaiser.items.scrolls;

import com.teltatix.kaiser.Kaiser;
import com.teltatix.kaiser.entities.EnderPearlEntityNoDamage;

import java.util.Objects;

import net.minecraft.advancements.AdvancementManager;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class endscroll extends Item {
    public static ItemGroup creativeTab = Kaiser.setup.itemGroup;
    public endscroll(){

        super(new Item.Properties()
                .func_200917_a(1)
                .func_200916_a(Kaiser.setup.itemGroup));
        setRegistryName("endscroll");
    }
    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        if (world.field_72995_K) {
            return super.func_77659_a(world, player, hand);
        }
        CriteriaTriggers.field_193130_A.func_193187_a(Objects.requireNonNull(world.func_73046_m().func_184103_al().func_177451_a(player.func_110124_au())), player.func_184586_b(hand));
        AdvancementManager manager = world.func_73046_m().func_191949_aK();
        AdvancementProgress devilRoot = Objects.requireNonNull(world.func_73046_m().func_184103_al().func_177451_a(player.func_110124_au())).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:devil/root"))));
        AdvancementProgress espThread = ((ServerPlayerEntity) player).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:esp/thread"))));
        AdvancementProgress espSmooth = ((ServerPlayerEntity) player).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:esp/smooth"))));
        if (devilRoot.func_192105_a() || espThread.func_192105_a() || espSmooth.func_192105_a()) {
            return super.func_77659_a(world, player, hand);
        }
        // The health floor sits after the advancement checks, and health exactly 12 is refused.
        if (player.func_110143_aJ()<=12) return super.func_77659_a(world,player,hand);
        double count;
        // count falls in [800, 1000) and the loop runs ceil(count) times, so 800 to 1000 pearls are
        // spawned.
        count = 800 + Math.random()*200;
        for (int x=0;x<count;x++){
            EnderPearlEntityNoDamage pearl = new EnderPearlEntityNoDamage(world, player);
            // func_234612_a_ gets the same arguments for every pearl except the fourth, a random
            // float in [0, 1).
            pearl.func_234612_a_(player, 0, 180, 0, (float) (Math.random()*1.0), 0);
            // func_70107_b is called only after func_217376_c, so it acts on a pearl that is
            // already in the world.
            world.func_217376_c(pearl);
            // Offsets are uniform, with x and z in [-80, 80) around the player and y in [0, 40)
            // above; for example, a roll of 0.25 for x gives player x minus 40.
            pearl.func_70107_b(player.func_226277_ct_()-80+Math.random()*160, player.func_226278_cu_()+Math.random()*40, player.func_226281_cx_()-80+Math.random()*160);
        }
        // The cost is paid after all pearls are spawned; 20 health becomes 8.
        player.func_70606_j(player.func_110143_aJ()-12f);
        return super.func_77659_a(world, player, hand);
    }
}
