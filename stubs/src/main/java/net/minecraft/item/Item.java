// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.item;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> {
    /** A player's reach, in blocks. */
    private static final double REACH = 5.0D;

    private final int maxStackSize;
    private final ItemGroup group;
    private final Food food;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.group = properties.group;
        this.food = properties.food;
    }

    /** Right-click. A food is eaten at once; anything else passes. */
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack stack = player.func_184586_b(hand);
        if (food == null || !(food.func_221468_d() || player.func_71024_bL().func_75121_c()))
            return new ActionResult<>(ActionResultType.PASS, stack);
        player.func_71024_bL().func_75122_a(food.func_221466_a(), food.func_221469_b());
        if (player instanceof ServerPlayerEntity) CriteriaTriggers.CONSUME_ITEM.func_193187_a((ServerPlayerEntity) player, stack);
        stack.func_190918_g(1);
        return new ActionResult<>(ActionResultType.CONSUME, stack);
    }

    /** Right-click on a block. */
    public ActionResultType func_195939_a(ItemUseContext context) { return ActionResultType.PASS; }

    /** Every tick while the stack is in an inventory. */
    public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected) {
    }

    /** After the holder has hit the target with this item. */
    public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) { return false; }

    /** Traces blocks from the eyes along the look, as far as the player reaches. */
    protected static RayTraceResult func_219968_a(World world, PlayerEntity player, RayTraceContext.FluidMode fluidMode) {
        Vector3d eyes = player.func_174824_e(1.0F);
        Vector3d look = player.func_70040_Z();
        Vector3d end = eyes.func_72441_c(look.field_72450_a * REACH, look.field_72448_b * REACH, look.field_72449_c * REACH);
        return world.func_217299_a(new RayTraceContext(eyes, end, RayTraceContext.BlockMode.OUTLINE, fluidMode, player));
    }

    public int func_77639_j() { return maxStackSize; }
    public ItemGroup func_77640_w() { return group; }
    public Food func_219967_s() { return food; }

    @Override public String toString() { return getRegistryName() == null ? super.toString() : getRegistryName().func_110623_a(); }

    public static class Properties {
        private int maxStackSize = 64;
        private ItemGroup group;
        private Food food;

        public Properties func_200917_a(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        public Properties func_200916_a(ItemGroup group) {
            this.group = group;
            return this;
        }

        public Properties func_221540_a(Food food) {
            this.food = food;
            return this;
        }

        /** Items here never break, so there is nothing to repair. */
        public Properties setNoRepair() { return this; }
    }
}
