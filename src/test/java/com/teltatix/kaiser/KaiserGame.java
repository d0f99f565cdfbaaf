package com.teltatix.kaiser;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** GameTest with the paths' criteria and a few inventory and effect helpers. */
public abstract class KaiserGame extends GameTest {
    /** The eight sage skills, in the order the scrolls count them. */
    protected static final String[] SAGE = {"obedience", "sealing", "summon", "weapon", "transfer", "cancel", "tutelage", "transcription"};
    /** Every advancement of the mod. */
    protected static final String[] PATHS = {"esp/root", "esp/thread", "esp/smooth", "devil/root", "devil/brand", "sage/root",
        "sage/obedience", "sage/sealing", "sage/summon", "sage/weapon", "sage/transfer", "sage/cancel", "sage/tutelage", "sage/transcription"};

    protected static String criterion(String id) {
        switch (id) {
            case "esp/root": return "use_disc";
            case "esp/thread": return "threadx";
            case "esp/smooth": return "smoothx";
            case "devil/root": return "eat_heart";
            case "devil/brand": return "trig";
            default: return "read_scroll";
        }
    }

    protected void grant(String id) { grant(id, criterion(id)); }

    protected void revoke(String id) { player.func_192039_O().func_192744_b(advancement(id), criterion(id)); }

    protected static Item item(String name) { return ForgeRegistries.ITEMS.getValue(new ResourceLocation("kaiser", name)); }

    protected ItemStack held() { return player.func_184614_ca(); }

    protected ItemStack slot(int i) { return player.field_71071_by.func_70301_a(i); }

    protected void put(int i, Item item, int count) { player.field_71071_by.func_70299_a(i, new ItemStack(item, count)); }

    /** How many of the item the 36 slots and the off hand hold. */
    protected int count(Item item) {
        int n = 0;
        for (int i = 0; i <= 40; i++) if (slot(i).func_77973_b() == item) n += slot(i).func_190916_E();
        return n;
    }

    /** The player's effect of that kind, as "duration/amplifier", or null. */
    protected String effect(Effect effect) {
        EffectInstance e = player.func_70660_b(effect);
        return e == null ? null : e.func_76459_b() + "/" + e.func_76458_c();
    }
}
