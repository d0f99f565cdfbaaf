/*
 * Snapshots a player's position, motion, air supply, ground flag, fire ticks, health, fall
 * distance, food values, effects and arrow count. A functions.setTimeout callback with argument
 * 10000 writes them back, provided the player still passes func_70089_S and is in the same World
 * object. Each use costs 12 health up front. Use is refused when health is 12 or less, when
 * field_72995_K is set, or when any of the kaiser advancements devil/root, esp/thread or
 * esp/smooth is done for the player. The lambda captures the snapshot locals, so the health it
 * restores is the value from before the cost.
 */
package com.teltatix.kaiser.items.scrolls;

import com.teltatix.kaiser.Kaiser;
import com.teltatix.kaiser.functions;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.Objects;

import net.minecraft.advancements.AdvancementManager;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class chronoscroll extends Item {
    public static ItemGroup creativeTab = Kaiser.setup.itemGroup;
    public chronoscroll(){

        super(new Item.Properties()
                .func_200917_a(1)
                .func_200916_a(Kaiser.setup.itemGroup)
                .setNoRepair());
        setRegistryName("chronoscroll");
    }
    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        // The health check runs before the field_72995_K check, so it applies on both sides; at
        // exactly 12 the use is refused.
        if (player.func_110143_aJ() <= 12) return super.func_77659_a(world,player,hand);
        if (world.field_72995_K) {
            return super.func_77659_a(world, player, hand);
        }
        AdvancementManager manager = world.func_73046_m().func_191949_aK();
        // devilRoot is found through the server's player list by UUID, while the other two cast
        // player to ServerPlayerEntity directly. A missing advancement id makes requireNonNull
        // throw instead of skipping the check.
        AdvancementProgress devilRoot = Objects.requireNonNull(world.func_73046_m().func_184103_al().func_177451_a(player.func_110124_au())).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:devil/root"))));
        AdvancementProgress espThread = ((ServerPlayerEntity) player).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:esp/thread"))));
        AdvancementProgress espSmooth = ((ServerPlayerEntity) player).func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:esp/smooth"))));
        if (devilRoot.func_192105_a() || espThread.func_192105_a() || espSmooth.func_192105_a()) {
            return super.func_77659_a(world, player, hand);
        }
        double px = player.func_226277_ct_();
        double py = player.func_226278_cu_();
        double pz = player.func_226281_cx_();
        Vector3d motion = player.func_213322_ci();
        int airSupply = player.func_70086_ai();
        World playerWorld = player.field_70170_p;
        boolean onGround = player.func_233570_aj_();
        int fireTicks = player.func_223314_ad();
        float health = player.func_110143_aJ();
        // The active effects are rebuilt as new EffectInstance objects, so the restore loop adds
        // these built instances rather than the ones live at use time.
        List<EffectInstance> effects = player.func_193076_bZ().values().stream().map(EffectInstance::new).collect(Collectors.toList());
        System.out.println(effects);
        float fallDistance = player.field_70143_R;
        int hunger = player.func_71024_bL().func_75116_a();
        float sat = player.func_71024_bL().func_75115_e();
        int arrows = player.func_85035_bI();
        functions.setTimeout(() -> {
            // The whole restore is skipped if the player fails func_70089_S or has a different
            // World object than at use time.
            if (!player.func_70089_S() || player.field_70170_p != playerWorld) return;
            player.func_70107_b(px, py, pz);
            player.func_213317_d(motion);
            player.func_70050_g(airSupply);
            player.func_230245_c_(onGround);
            player.func_241209_g_(fireTicks);
            player.field_70143_R = fallDistance;
            player.func_70606_j(health);
            player.func_71024_bL().func_75114_a(hunger);
            player.func_71024_bL().func_75119_b(sat);
            // func_195061_cb runs before the loop, so the saved effects are applied after whatever
            // that call does.
            player.func_195061_cb();
            for (int x = 0; x < effects.size(); x++) {
                System.out.println("e1");
                System.out.println(effects.get(x));
                player.func_195064_c(effects.get(x));
                System.out.println("e2");
                System.out.println("e3");

            }
            player.func_85034_r(arrows);

        }, 10000);
        // The cost is paid after scheduling, so the snapshot still holds the pre-cost health; for
        // example, 20 health is saved as 20, drops to 8 now, and is set back to 20 when the
        // callback runs.
        player.func_70606_j(player.func_110143_aJ() - 12.0f);
        return super.func_77659_a(world, player, hand);
    }
}
