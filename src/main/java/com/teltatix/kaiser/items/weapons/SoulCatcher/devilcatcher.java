/*
 * Defines a sword item whose per-tick hook acts only when the world's field_72995_K flag is clear
 * and the holder is a player. It reads that player's progress on the kaiser:devil/root
 * advancement. Without that progress, the stack is swapped for a new ModItems.SOUL_CATCHER stack.
 * With it, while this exact stack is the one func_184614_ca returns, living entities near the
 * player get a short effect and the player gets two. The nested tier supplies fixed constants to
 * the SwordItem constructor.
 */
package com.teltatix.kaiser.items.weapons.SoulCatcher;

import com.teltatix.kaiser.Kaiser;
import com.teltatix.kaiser.items.ModItems;

import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;

import net.minecraft.advancements.AdvancementManager;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SwordItem;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

public class devilcatcher extends SwordItem {

    /**
     * Read once when the class initializes, so Kaiser.setup.itemGroup must already be set by then.
     */
    public static ItemGroup creativeTab = Kaiser.setup.itemGroup;



    public static class SwordTier implements IItemTier {

        @Override
        public float func_200928_b() {
            return 3.0f;
        }

        @Override
        public float func_200929_c() {
            return 0.0f;
        }

        @Override
        public int func_200926_a() {
            return 0;
        }

        @Override
        public int func_200925_d() {
            return 2;
        }

        @Override
        public int func_200927_e() {
            return 0;
        }

        @Override
        @Nonnull
        public Ingredient func_200924_f() {
            return null;
        }
    }
    public static final IItemTier SWORD = new devilcatcher.SwordTier();

    public devilcatcher() {
        // SwordItem takes the tier, an int damage value and a float speed value; the soul catcher
        // passes 6 here and the charged one passes 7.
        super(SWORD, 7, -2.4f, new Item.Properties()
                .func_200916_a(creativeTab)
        );

        setRegistryName("devilcatcher");
    }
    public void func_77663_a(ItemStack stack, World worldIn, Entity entity, int itemSlot, boolean isSelected) {
        if (worldIn.field_72995_K) {
            return;
        } else {
            if (entity instanceof PlayerEntity) {
                PlayerEntity player = (PlayerEntity) entity;

                // Resolves a ServerPlayerEntity from the player's func_110124_au value, because
                // the advancement progress calls below take that type.
                ServerPlayerEntity user = player.func_184102_h().func_184103_al().func_177451_a(player.func_110124_au());
                AdvancementManager manager = user.func_184102_h().func_191949_aK();
                // requireNonNull throws NullPointerException if the manager has no
                // kaiser:devil/root entry, so that advancement must be loaded for this tick to
                // run.
                AdvancementProgress devilRoot = user.func_192039_O().func_192747_a(Objects.requireNonNull(manager.func_192778_a(new ResourceLocation("kaiser:devil/root"))));
                // Without the devil advancement the item reverts to a plain soul catcher
                if (!devilRoot.func_192105_a()) {
                    // Overwrites this stack's own slot (the main slot at itemSlot, or the off hand,
                    // whose stack ticks as index 0) with a new stack of one, so nothing from this
                    // stack is carried over.
                    if (player.field_71071_by.func_70301_a(itemSlot) == stack) player.field_71071_by.func_70299_a(itemSlot, new ItemStack(ModItems.SOUL_CATCHER, 1));
                    else if (player.func_184592_cb() == stack) player.func_184611_a(Hand.OFF_HAND, new ItemStack(ModItems.SOUL_CATCHER, 1));
                } else {
                    // An equal but separate stack in another slot gives no effects.
                    if (player.func_184614_ca() == stack) {

                        // The box reaches 16 blocks each way from the player, a 32-block cube; a
                        // player at x 100 covers x 84 to 116.
                        List<Entity> entities = player.field_70170_p.func_72839_b(
                                player, new AxisAlignedBB(
                                        player.func_226277_ct_() - 16,
                                        player.func_226278_cu_() - 16,
                                        player.func_226281_cx_() - 16,
                                        player.func_226277_ct_() + 16,
                                        player.func_226278_cu_() + 16,
                                        player.func_226281_cx_() + 16
                                )
                        );

                        // Each effect lasts 2 ticks at amplifier 1 and is reapplied on every tick
                        // while the stack stays held, so it ends about 2 ticks after that stops.
                        for (Entity newEntity : entities) {
                            if (newEntity instanceof LivingEntity) {
                                ((LivingEntity) newEntity).func_195064_c(new EffectInstance(Effects.field_76421_d, 2, 1, true, true));
                            }
                        }
                        player.func_195064_c(new EffectInstance(Effects.field_76424_c, 2, 1, true, true));
                        player.func_195064_c(new EffectInstance(Effects.field_76429_m, 2, 1, true, true));
                    }
                }
            }
        }
    }
}
