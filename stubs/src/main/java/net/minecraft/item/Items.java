// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.item;

import net.minecraft.item.crafting.Ingredient;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    private static final IItemTier IRON = new IItemTier() {
        @Override public int func_200926_a() { return 250; }
        @Override public float func_200928_b() { return 6.0F; }
        @Override public float func_200929_c() { return 2.0F; }
        @Override public int func_200925_d() { return 2; }
        @Override public int func_200927_e() { return 14; }
        // The repair ingredient is an empty Ingredient here, while Minecraft's iron tier repairs
        // with iron ingots.
        @Override public Ingredient func_200924_f() { return new Ingredient(); }
    };

    public static final Item field_190931_a = register("air", new Item(new Item.Properties()));
    public static final Item field_151032_g = register("arrow", new ArrowItem(new Item.Properties()));
    public static final Item field_151040_l = register("iron_sword", new SwordItem(IRON, 3, -2.4F, new Item.Properties()));
    public static final Item field_203184_eO = register("trident", new TridentItem(new Item.Properties()));
    public static final Item field_151042_j = plain("iron_ingot");
    public static final Item field_151043_k = plain("gold_ingot");
    public static final Item field_151045_i = plain("diamond");
    public static final Item field_151166_bC = plain("emerald");
    public static final Item field_221650_am = plain("glass");
    public static final Item field_221655_bP = plain("obsidian");
    public static final Item field_221896_ff = plain("coal_block");
    /**
     * These foods get no Food here, so right-clicking them passes, while in Minecraft they can be
     * eaten.
     */
    public static final Item field_151157_am = plain("cooked_porkchop");
    public static final Item field_185161_cS = plain("chorus_fruit");
    public static final Item field_151153_ao = plain("golden_apple");
    public static final Item field_196100_at = plain("enchanted_golden_apple");
    public static final Item field_151150_bK = plain("golden_carrot");
    public static final Item field_151078_bh = plain("rotten_flesh");
    public static final Item field_151079_bi = register("ender_pearl", new Item(new Item.Properties().func_200917_a(16)));
    public static final Item field_151062_by = plain("experience_bottle");
    public static final Item field_151124_az = register("oak_boat", new Item(new Item.Properties().func_200917_a(1)));
    public static final Item field_190929_cY = register("totem_of_undying", new Item(new Item.Properties().func_200917_a(1)));

    private static Item plain(String name) { return register(name, new Item(new Item.Properties())); }

    private static Item register(String name, Item item) { return ForgeRegistries.vanilla(ForgeRegistries.ITEMS, name, item); }
}
