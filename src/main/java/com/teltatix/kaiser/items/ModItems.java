/*
 * Keeps a static handle to each of the mod's registered items, looked up by names in the "kaiser"
 * namespace, plus two Food settings built in code. Forge's ObjectHolder injection fills each
 * annotated field with the registered entry whose name matches the annotation. Until registration
 * has run, those fields are null, so read them only after it. Item classes such as demonheart,
 * smoothdisc and threaddisc read CRESCENDO, SMOOTH and THREAD from here to hand the player a new
 * stack. If a registry name changes, the matching annotation string must change with it.
 */
package com.teltatix.kaiser.items;

import com.teltatix.kaiser.items.discs.demonheart;
import com.teltatix.kaiser.items.discs.discicon;
import com.teltatix.kaiser.items.discs.exile;
import com.teltatix.kaiser.items.discs.giver.demonx;
import com.teltatix.kaiser.items.discs.giver.smoothx;
import com.teltatix.kaiser.items.discs.giver.threadx;
import com.teltatix.kaiser.items.discs.knowledgescrolls.cancel;
import com.teltatix.kaiser.items.discs.knowledgescrolls.obedience;
import com.teltatix.kaiser.items.discs.knowledgescrolls.sealing;
import com.teltatix.kaiser.items.discs.knowledgescrolls.summoning;
import com.teltatix.kaiser.items.discs.knowledgescrolls.transcription;
import com.teltatix.kaiser.items.discs.knowledgescrolls.transfer;
import com.teltatix.kaiser.items.discs.knowledgescrolls.tutelage;
import com.teltatix.kaiser.items.discs.knowledgescrolls.weapon;
import com.teltatix.kaiser.items.discs.smoothdisc;
import com.teltatix.kaiser.items.discs.threaddisc;
import com.teltatix.kaiser.items.grimoires.baopuzi;
import com.teltatix.kaiser.items.grimoires.cookbook;
import com.teltatix.kaiser.items.grimoires.daemonology;
import com.teltatix.kaiser.items.grimoires.horologium;
import com.teltatix.kaiser.items.grimoires.iron;
import com.teltatix.kaiser.items.grimoires.poison;
import com.teltatix.kaiser.items.grimoires.souyu;
import com.teltatix.kaiser.items.grimoires.tattered;
import com.teltatix.kaiser.items.misc.dynamite;
import com.teltatix.kaiser.items.misc.enderbag;
import com.teltatix.kaiser.items.misc.invischarm;
import com.teltatix.kaiser.items.misc.netherbread;
import com.teltatix.kaiser.items.misc.tablet;
import com.teltatix.kaiser.items.misc.tokens.tokenblood;
import com.teltatix.kaiser.items.misc.tokens.tokenknowledge;
import com.teltatix.kaiser.items.misc.tokens.tokenlunar;
import com.teltatix.kaiser.items.misc.tokens.tokenone;
import com.teltatix.kaiser.items.misc.tokens.tokensage;
import com.teltatix.kaiser.items.misc.tokens.tokenthree;
import com.teltatix.kaiser.items.misc.tokens.tokentwo;
import com.teltatix.kaiser.items.misc.zenithfeather;
import com.teltatix.kaiser.items.scrolls.chronoscroll;
import com.teltatix.kaiser.items.scrolls.demonscroll;
import com.teltatix.kaiser.items.scrolls.endscroll;
import com.teltatix.kaiser.items.scrolls.kingscroll;
import com.teltatix.kaiser.items.scrolls.ruinscroll;
import com.teltatix.kaiser.items.scrolls.sacrificescroll;
import com.teltatix.kaiser.items.scrolls.worldscroll;
import com.teltatix.kaiser.items.summons.chest;
import com.teltatix.kaiser.items.summons.crafting;
import com.teltatix.kaiser.items.summons.furnace;
import com.teltatix.kaiser.items.weapons.SoulCatcher.devilcatcher;
import com.teltatix.kaiser.items.weapons.SoulCatcher.soulcatcher;
import com.teltatix.kaiser.items.weapons.SoulCatcher.soulcatchercharged;
import com.teltatix.kaiser.items.weapons.bodyandmind;
import com.teltatix.kaiser.items.weapons.demonhorn;
import com.teltatix.kaiser.items.weapons.feastandfamine;
import com.teltatix.kaiser.items.weapons.lifeanddeath;
import com.teltatix.kaiser.items.weapons.starstriker;
import com.teltatix.kaiser.items.weapons.truthandjustice;
import com.teltatix.kaiser.items.weapons.warandpeace;

import net.minecraft.item.Food;
import net.minecraftforge.registries.ObjectHolder;

/**
 * Every member is static, so the class works only as a lookup table and holds no per-instance
 * state.
 */
public class ModItems {

    

    /**
     * Each field is declared with its concrete item class, so callers get that subclass without a
     * cast. The annotation string is the full "namespace:path" name that the injected value is
     * looked up by.
     */
    @ObjectHolder("kaiser:tokenone")
    public static tokenone TOKEN_ONE;
    @ObjectHolder("kaiser:tokentwo")
    public static tokentwo TOKEN_TWO;
    @ObjectHolder("kaiser:tokenthree")
    public static tokenthree TOKEN_THREE;
    @ObjectHolder("kaiser:tokenblood")
    public static tokenblood TOKEN_BLOOD;
    @ObjectHolder("kaiser:tokenlunar")
    public static tokenlunar TOKEN_LUNAR;
    @ObjectHolder("kaiser:tokenknowledge")
    public static tokenknowledge TOKEN_KNOWLEDGE;
    @ObjectHolder("kaiser:tokensage")
    public static tokensage TOKEN_SAGE;

    /**
     * Injection writes to the field itself. A copy of any of these fields taken before injection
     * stays null even after the field is filled.
     */
    @ObjectHolder("kaiser:dynamite")
    public static dynamite DYNAMITE;
    @ObjectHolder("kaiser:netherbread")
    public static netherbread NETHER_BREAD;
    @ObjectHolder("kaiser:zenithfeather")
    public static zenithfeather ZENITH_FEATHER;

    @ObjectHolder("kaiser:starstriker")
    public static starstriker STAR_STRIKER;
    @ObjectHolder("kaiser:lifeanddeath")
    public static lifeanddeath LIFE_AND_DEATH;
    @ObjectHolder("kaiser:warandpeace")
    public static warandpeace WAR_AND_PEACE;
    @ObjectHolder("kaiser:feastandfamine")
    public static feastandfamine FEAST_AND_FAMINE;
    @ObjectHolder("kaiser:truthandjustice")
    public static truthandjustice TRUTH_AND_JUSTICE;
    @ObjectHolder("kaiser:bodyandmind")
    public static bodyandmind BODY_AND_MIND;

    /**
     * These holder paths match the class names exactly, unlike some paths further down. The lookup
     * depends only on the annotation string, not on the field or class name.
     */
    @ObjectHolder("kaiser:soulcatcher")
    public static soulcatcher SOUL_CATCHER;
    @ObjectHolder("kaiser:soulcatchercharged")
    public static soulcatchercharged SOUL_CATCHER_CHARGED;
    @ObjectHolder("kaiser:devilcatcher")
    public static devilcatcher DEVIL_CATCHER;
    @ObjectHolder("kaiser:demonhorn")
    public static demonhorn DEMON_HORN;
    @ObjectHolder("kaiser:enderbag")
    public static enderbag ENDER_BAG;
    @ObjectHolder("kaiser:tablet")
    public static tablet TABLET;
    @ObjectHolder("kaiser:invischarm")
    public static invischarm INVIS_CHARM;

    @ObjectHolder("kaiser:worldscroll")
    public static worldscroll WORLD_SCROLL;
    @ObjectHolder("kaiser:kingscroll")
    public static kingscroll KING_SCROLL;
    @ObjectHolder("kaiser:chronoscroll")
    public static chronoscroll CHRONO_SCROLL;
    @ObjectHolder("kaiser:sacrificescroll")
    public static sacrificescroll SACRIFICE_SCROLL;
    @ObjectHolder("kaiser:endscroll")
    public static endscroll END_SCROLL;
    @ObjectHolder("kaiser:demonscroll")
    public static demonscroll DEMON_SCROLL;
    @ObjectHolder("kaiser:ruinscroll")
    public static ruinscroll RUIN_SCROLL;

    /**
     * The path "disc" matches the registry name that discicon sets in its constructor, which is
     * what lets injection find that item.
     */
    @ObjectHolder("kaiser:disc")
    public static discicon DISC_ICON;

    /**
     * THREAD (typed threadx) and SMOOTH (typed smoothx) are what threaddisc and smoothdisc give
     * the player. These two fields must therefore be filled before either disc is used.
     */
    @ObjectHolder("kaiser:thread")
    public static threadx THREAD;
    @ObjectHolder("kaiser:threaddisc")
    public static threaddisc THREAD_DISC;
    /**
     * CRESCENDO is typed demonx and is the item demonheart hands out in exchange for itself when
     * its advancement check passes.
     */
    @ObjectHolder("kaiser:crescendo")
    public static demonx CRESCENDO;
    @ObjectHolder("kaiser:devil_heart")
    public static demonheart DEVIL_HEART;
    @ObjectHolder("kaiser:smooth")
    public static smoothx SMOOTH;
    @ObjectHolder("kaiser:smoothdisc")
    public static smoothdisc SMOOTH_DISC;

    /**
     * Built once, when ModItems is first initialised, rather than injected. The builder is given
     * 20 hunger and a 20.0F saturation modifier, marked always edible, then built. That means the
     * food can be eaten even when the hunger bar is full.
     */
    public static final Food DemonHeart = (
        new Food.Builder())
            .func_221456_a(20)
            .func_221454_a(20.0F)
            .func_221455_b()
            .func_221453_d()
            ;

    /**
     * Grimoire items; as with every holder here, a field stays null if no item is registered under
     * its name.
     */
    @ObjectHolder("kaiser:daemonology")
    public static daemonology DAEMONOLOGY;
    @ObjectHolder("kaiser:tattered")
    public static tattered TATTERED;
    @ObjectHolder("kaiser:baopuzi")
    public static baopuzi BAOPUZI;
    @ObjectHolder("kaiser:souyu")
    public static souyu SOUYU;
    @ObjectHolder("kaiser:cookbook")
    public static cookbook COOKBOOK;
    @ObjectHolder("kaiser:horologium")
    public static horologium HOROLOGIUM;
    @ObjectHolder("kaiser:poison")
    public static poison POISON;
    @ObjectHolder("kaiser:iron")
    public static iron IRON;

    @ObjectHolder("kaiser:exile")
    public static exile EXILE;
    /**
     * Uses the same four builder steps and values as DemonHeart but is a separate Food instance,
     * so changing one leaves the other as it is.
     */
    public static final Food KScroll = (
        new Food.Builder())
            .func_221456_a(20)
            .func_221454_a(20.0F)
            .func_221455_b()
            .func_221453_d()
            ;
    @ObjectHolder("kaiser:obedience")
    public static obedience OBEDIENCE;
    @ObjectHolder("kaiser:sealing")
    public static sealing SEALING;
    /**
     * The holder path "summon" differs from the field's class name summoning; injection still
     * works as long as the registered item uses the path "summon".
     */
    @ObjectHolder("kaiser:summon")
    public static summoning SUMMONING;
    @ObjectHolder("kaiser:weapon")
    public static weapon WEAPON;
    @ObjectHolder("kaiser:transfer")
    public static transfer TRANSFER;
    @ObjectHolder("kaiser:cancel")
    public static cancel CANCEL;
    @ObjectHolder("kaiser:tutelage")
    public static tutelage TUTELAGE;
    @ObjectHolder("kaiser:transcription")
    public static transcription TRANSCRIPTION;

    /**
     * Last group of holders; like those above, each depends on an item registered under exactly
     * the quoted name.
     */
    @ObjectHolder("kaiser:crafting")
    public static crafting CRAFTING;
    @ObjectHolder("kaiser:furnace")
    public static furnace FURNACE;
    @ObjectHolder("kaiser:chest")
    public static chest CHEST;

    
}
