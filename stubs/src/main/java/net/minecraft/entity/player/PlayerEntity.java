// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.entity.player;

import java.util.Map;
import java.util.OptionalInt;
import java.util.TreeMap;
import java.util.UUID;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EnderChestInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.SimpleNamedContainerProvider;
import net.minecraft.item.ItemStack;
import net.minecraft.item.TieredItem;
import net.minecraft.stats.Stat;
import net.minecraft.util.CooldownTracker;
import net.minecraft.util.DamageSource;
import net.minecraft.util.FoodStats;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class PlayerEntity extends LivingEntity {
    public final PlayerInventory field_71071_by = new PlayerInventory(this);
    public int field_71068_ca;
    public int field_71067_cb;
    public Container field_71070_bA;
    private TranslationTextComponent containerTitle;
    private final FoodStats foodStats = new FoodStats();
    private final CooldownTracker cooldownTracker = new CooldownTracker();
    private final EnderChestInventory enderChest = new EnderChestInventory();
    private final Map<String, Integer> stats = new TreeMap<>();
    private boolean creative;
    private int containerCounter;

    public PlayerEntity(World world, UUID uuid) {
        super(EntityType.field_200729_aH, world, 20.0F);
        this.entityUniqueID = uuid;
        this.eyeHeight = 1.62F;
    }

    public FoodStats func_71024_bL() { return foodStats; }
    public CooldownTracker func_184811_cZ() { return cooldownTracker; }
    public EnderChestInventory func_71005_bN() { return enderChest; }
    public boolean func_184812_l_() { return creative; }
    public void setCreative(boolean creative) { this.creative = creative; }
    public Map<String, Integer> getStats() { return stats; }
    public TranslationTextComponent getOpenContainerTitle() { return containerTitle; }

    @Override
    public ItemStack func_184586_b(Hand hand) {
        return hand == Hand.MAIN_HAND ? field_71071_by.func_70448_g() : field_71071_by.func_70301_a(PlayerInventory.OFF_HAND_SLOT);
    }

    @Override
    public void func_184611_a(Hand hand, ItemStack stack) {
        field_71071_by.func_70299_a(hand == Hand.MAIN_HAND ? field_71071_by.field_70461_c : PlayerInventory.OFF_HAND_SLOT, stack);
    }

    public boolean func_191521_c(ItemStack stack) { return field_71071_by.func_70441_a(stack); }

    public OptionalInt func_213829_a(SimpleNamedContainerProvider provider) {
        containerCounter = containerCounter % 100 + 1;
        field_71070_bA = provider.createMenu(containerCounter, field_71071_by, this);
        containerTitle = provider.func_145748_c_();
        return OptionalInt.of(containerCounter);
    }

    public void func_71029_a(Stat<?> stat) { stats.merge(stat.toString(), 1, Integer::sum); }
    public void func_195066_a(ResourceLocation stat) { stats.merge("minecraft.custom:" + stat, 1, Integer::sum); }

    /** A blow with the main hand: 1 plus the weapon's damage, then the item's hit. */
    public void func_71059_n(Entity target) {
        // The damage here is only 1 plus a tiered item's damage, unlike Minecraft, where the
        // attack-damage attribute, enchantment bonus, attack-cooldown scaling and critical hits
        // all count.
        ItemStack stack = func_184614_ca();
        float damage = 1.0F + (stack.func_77973_b() instanceof TieredItem ? ((TieredItem) stack.func_77973_b()).attackDamage : 0.0F);
        if (target.func_70097_a(DamageSource.func_76365_a(this), damage)) {
            func_130011_c(target);
            if (target instanceof LivingEntity) stack.func_77973_b().func_77644_a(stack, (LivingEntity) target, this);
        }
    }

    @Override
    public void func_70071_h_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.func_70071_h_();
        // Food stats are never ticked here, unlike Minecraft, where hunger, regeneration and
        // starvation advance each server tick.
        cooldownTracker.func_77956_a();
        field_71071_by.func_70429_k();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
}
