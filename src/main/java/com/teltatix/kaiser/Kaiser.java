/*
 * Entry point for the "kaiser" mod. The constructor hooks four lifecycle handlers onto the mod
 * event bus and registers the instance on the Forge game bus. setup() then runs common
 * initialization, doClientStuff() builds the gameplay key bindings, and the IMC pair sends and
 * logs inter-mod messages. The nested RegistryEvents class, subscribed to the mod bus, adds the
 * mod's item instances to the item registry. In Forge, registry events fire before common setup,
 * so onItemsRegistry reads setup.itemGroup before setup.init() has run.
 */
package com.teltatix.kaiser;

import com.teltatix.kaiser.items.ModItems;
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
import com.teltatix.kaiser.network.PacketHandler;
import com.teltatix.kaiser.setup.ClientProxy;
import com.teltatix.kaiser.setup.IProxy;
import com.teltatix.kaiser.setup.ModSetup;
import com.teltatix.kaiser.setup.ServerProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.block.Block;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.EntityClassification;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.InterModComms;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;
import net.minecraftforge.fml.event.lifecycle.InterModProcessEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * FML builds a single instance of this class when it loads the mod whose id is "kaiser"; that
 * instance is the one the constructor wires into both event buses.
 */
@Mod("kaiser")
public class Kaiser
{
    /**
     * DistExecutor.runForDist runs the first supplier on the physical client and the second on a
     * dedicated server, so proxy holds either a ClientProxy or a ServerProxy. The nested lambdas
     * keep the other side's proxy class from being loaded.
     */
    public static IProxy proxy = DistExecutor.runForDist(() -> () -> new ClientProxy(), () -> () -> new ServerProxy());
    /**
     * This ModSetup is shared: setup() calls its init(), and onItemsRegistry reads its itemGroup
     * for the two plain items.
     */
    public static ModSetup setup = new ModSetup();

    public static final List<Item> MOD_ITEMS = new ArrayList();
    

    /**
     * With no argument, LogManager.getLogger() names the logger after the calling class, Kaiser.
     */
    private static final Logger LOGGER = LogManager.getLogger();

    /**
     * Each addListener call subscribes a method reference whose parameter type picks the lifecycle
     * event it receives. The last step registers this instance on MinecraftForge.EVENT_BUS, which
     * is what lets onServerStarting receive game events.
     */
    public Kaiser() {
    	System.out.println("Run");
        // Register the setup method for modloading
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::setup);
        // Register the enqueueIMC method for modloading
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::enqueueIMC);
        // Register the processIMC method for modloading
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::processIMC);
        // Register the doClientStuff method for modloading
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::doClientStuff);

        // Register ourselves for server and other game events we are interested in
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Runs once on FMLCommonSetupEvent, on both client and server. The order is ModSetup first,
     * then the side's proxy, then the packet channel. This lifecycle step comes before any world
     * is joined, so it precedes the PacketHandler.sendToServer calls made from TickEventClass.
     */
    private void setup(final FMLCommonSetupEvent event)
    {
    	setup.init();
        proxy.init();
        PacketHandler.init();
    }

    /**
     * Runs only on the physical client, after common setup.
     */
    private void doClientStuff(final FMLClientSetupEvent event) {
    	// do something that can only be done on the client
    	System.out.println("Hello from Kaiser!");
    	new KeyBinding("Esper Attack 1", 82, "key.categories.gameplay");
    	new KeyBinding("Esper Attack 2", 89, "key.categories.gameplay");
    	new KeyBinding("Esper Attack 3", 71, "key.categories.gameplay");
    	new KeyBinding("Esper Attack 4", 72, "key.categories.gameplay");
    	new KeyBinding("Esper Attack 5", 70, "key.categories.gameplay");
    	new KeyBinding("Wandering Spirit", 82, "key.categories.gameplay");
    	new KeyBinding("Demonic Word", 89, "key.categories.gameplay");
    	new KeyBinding("Dark Strike", 71, "key.categories.gameplay");
    	new KeyBinding("Dark World", 72, "key.categories.gameplay");
    	new KeyBinding("Demonic Consultation", 70, "key.categories.gameplay");
    	new KeyBinding("Hell's Gate", 74, "key.categories.gameplay");
    	new KeyBinding("Obedience", 82, "key.categories.gameplay");
    	new KeyBinding("Sealing", 89, "key.categories.gameplay");
    	new KeyBinding("Summoning", 85, "key.categories.gameplay");
    	new KeyBinding("Weapon", 71, "key.categories.gameplay");
    	new KeyBinding("Transfer", 72, "key.categories.gameplay");
    	new KeyBinding("Cancel", 70, "key.categories.gameplay");
    	new KeyBinding("Tutelage", 74, "key.categories.gameplay");
    	new KeyBinding("Transcription", 75, "key.categories.gameplay");
    	// Keybinds.register() fills the static fields that TickEventClass polls every player tick.
    	// Until this line runs those fields are null, so it has to come before the first tick in
    	// which the local player exists.
    	Keybinds.register();
		System.out.println("-- Keybinds Registered --");
    }

    /**
     * The supplier is not evaluated here. It runs, logging its line, only when a mod with id
     * "examplemod" reads the message in its own process step.
     */
    private void enqueueIMC(final InterModEnqueueEvent event)
    {
        // some example code to dispatch IMC to another mod
        InterModComms.sendTo("examplemod", "helloworld", () -> { LOGGER.info("Hello world from the MDK"); return "Hello world";});
    }
    /**
     * Builds a location in the "naga" namespace under textures/model/, appending name unchanged;
     * for example getModelTexture("x.png") yields naga:textures/model/x.png.
     */
    public static ResourceLocation getModelTexture(String name) {
		return new ResourceLocation("naga", "textures/model/" + name);
	}

    /**
     * Calls each queued message's supplier and logs the collected results as one list; with no
     * messages it logs "Got IMC []".
     */
    private void processIMC(final InterModProcessEvent event)
    {
        // some example code to receive and process InterModComms from other mods
        LOGGER.info("Got IMC {}", event.getIMCStream().
                map(m->m.getMessageSupplier().get()).
                collect(Collectors.toList()));
    }
    /**
     * Received because the constructor registered this instance on the game bus; it only writes a
     * log line.
     */
    @SubscribeEvent
    public void onServerStarting(FMLServerStartingEvent event) {
        // do something when the server starts
        LOGGER.info("HELLO from server starting");
    }

    // You can use EventBusSubscriber to automatically subscribe events on the contained class (this is subscribing to the MOD
    // Event bus for receiving Registry Events)
    @Mod.EventBusSubscriber(bus=Mod.EventBusSubscriber.Bus.MOD)
    public static class RegistryEvents {
    	
    	/**
    	 * Registers nothing, so the mod adds no blocks.
    	 */
    	@SubscribeEvent
    	public static void onBlocksRegistry(final RegistryEvent.Register<net.minecraft.block.Block> blockRegistryEvent) {
    		
    	
    	}
    	@SubscribeEvent(priority = EventPriority.HIGH)
    	public void onBiomeLoadingEvent(final BiomeLoadingEvent event) {
    		
    		event.getSpawns().getSpawner(EntityClassification.MONSTER);
    		
    
    			
    	}
        /**
         * Runs once when the item registry event fires on the mod bus. Every object passed to
         * register needs a registry name; the two plain Item instances below set theirs
         * explicitly, while each subclass instance is expected to carry its own.
         */
        @SubscribeEvent
        public static void onItemsRegistry(final RegistryEvent.Register<Item> event) {
        	new Item.Properties().func_200916_a(setup.itemGroup);
        	// Items from the misc.tokens package come first, followed by the remaining misc items.
        	event.getRegistry().register(new tokenone());
        	event.getRegistry().register(new tokentwo());
        	event.getRegistry().register(new tokenthree());
        	event.getRegistry().register(new tokenblood());
        	event.getRegistry().register(new tokenlunar());
        	event.getRegistry().register(new tokenknowledge());
        	event.getRegistry().register(new tokensage());
        	event.getRegistry().register(new dynamite());
        	event.getRegistry().register(new zenithfeather());
        	event.getRegistry().register(new invischarm());
        	event.getRegistry().register(new enderbag());
        	event.getRegistry().register(new netherbread());
        	event.getRegistry().register(new tablet());
        	// Weapon classes, including the three from the SoulCatcher package.
        	event.getRegistry().register(new starstriker());
        	event.getRegistry().register(new soulcatcher());
        	event.getRegistry().register(new soulcatchercharged());
        	event.getRegistry().register(new devilcatcher());
        	event.getRegistry().register(new demonhorn());
        	event.getRegistry().register(new lifeanddeath());
        	event.getRegistry().register(new warandpeace());
        	event.getRegistry().register(new feastandfamine());
        	event.getRegistry().register(new truthandjustice());
        	event.getRegistry().register(new bodyandmind());
        	// Scroll items, followed at 227 by the disc items.
        	event.getRegistry().register(new worldscroll());
        	event.getRegistry().register(new kingscroll());
        	event.getRegistry().register(new chronoscroll());
        	event.getRegistry().register(new sacrificescroll());
        	event.getRegistry().register(new endscroll());
        	event.getRegistry().register(new demonscroll());
        	event.getRegistry().register(new ruinscroll());
        	event.getRegistry().register(new demonx());
        	event.getRegistry().register(new smoothdisc());
        	event.getRegistry().register(new smoothx());
        	event.getRegistry().register(new threaddisc());
        	event.getRegistry().register(new threadx());
        	event.getRegistry().register(new discicon());
        	// A plain Item rather than a subclass, built from Properties that place it in
        	// setup.itemGroup and pass ModItems.DemonHeart to func_221540_a.
        	Item heart = new Item(new Item.Properties().func_200916_a(setup.itemGroup).func_221540_a(ModItems.DemonHeart));
        	// Must precede register, which needs a registry name. A bare path takes the active
        	// mod's namespace, giving kaiser:demonheart.
        	heart.setRegistryName("demonheart");
        	event.getRegistry().register(heart);
        	// Grimoire items.
        	event.getRegistry().register(new daemonology());
        	event.getRegistry().register(new tattered());
        	event.getRegistry().register(new baopuzi());
        	event.getRegistry().register(new souyu());
        	event.getRegistry().register(new cookbook());
        	event.getRegistry().register(new horologium());
        	event.getRegistry().register(new poison());
        	event.getRegistry().register(new iron());
        	// Same pattern as the heart item: a plain Item named kscroll that carries
        	// ModItems.KScroll.
        	Item KScroll = new Item(new Item.Properties().func_200916_a(setup.itemGroup).func_221540_a(ModItems.KScroll));
        	KScroll.setRegistryName("kscroll");
        	event.getRegistry().register(KScroll);
        	// Items from the knowledgescrolls package, preceded by exile.
        	event.getRegistry().register(new exile());
        	event.getRegistry().register(new obedience());
        	event.getRegistry().register(new sealing());
        	event.getRegistry().register(new summoning());
        	event.getRegistry().register(new weapon());
        	event.getRegistry().register(new transfer());
        	event.getRegistry().register(new cancel());
        	event.getRegistry().register(new tutelage());
        	event.getRegistry().register(new transcription());
        	// Items from the summons package.
        	event.getRegistry().register(new crafting());
        	event.getRegistry().register(new chest());
        	event.getRegistry().register(new furnace());

        	
        }
        // Register TileEntities
        @SubscribeEvent
        public static void onTileEntityRegistry(final RegistryEvent.Register<TileEntityType<?>> event) {
                }

    }   
    	

}
