// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraftforge.fml;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;
import net.minecraftforge.fml.event.lifecycle.InterModProcessEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;

/**
 * What FML does for the one mod on the class path (the root that holds META-INF/mods.toml):
 * build its @Mod class, register its subscribers, fire the registry events, fill its object
 * holders, then the setup and IMC events. The stand-in is a physical client.
 */
public class ModLoader {
    private static final String MODS_TOML = "META-INF/mods.toml";
    private static String loadedModId;

    /**
     * Loads only the first mods.toml found and the first modId in it, and runs every stage on the
     * calling thread, unlike FML, which loads every mod and runs stages in parallel across mods.
     */
    public static synchronized String loadMods() {
        if (loadedModId != null) return loadedModId;
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        URL toml = loader.getResource(MODS_TOML);
        if (toml == null) throw new IllegalStateException("No " + MODS_TOML + " on the class path: there is no mod to load");
        Matcher id = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(read(toml));
        if (!id.find()) throw new IllegalStateException(MODS_TOML + " names no modId");
        String modId = id.group(1);
        List<Class<?>> classes = scan(toml, loader);

        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(modId);
        FMLJavaModLoadingContext.setActive(context);
        IEventBus modBus = context.getModEventBus();
        boolean constructed = false;
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod == null || !mod.value().equals(modId)) continue;
            construct(type);
            constructed = true;
        }
        if (!constructed) throw new IllegalStateException("No @Mod(\"" + modId + "\") class beside " + MODS_TOML);
        // Ignores the subscriber's modid, unlike FML, which registers a class only for the mod it
        // names.
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT))
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
        }
        // Only the block, item and tile entity registry events fire, unlike FML, which fires one
        // for each registry.
        modBus.post(new RegistryEvent.Register<>(Block.class, ForgeRegistries.BLOCKS));
        modBus.post(new RegistryEvent.Register<>(Item.class, ForgeRegistries.ITEMS));
        modBus.post(new RegistryEvent.Register<>(registryType(), ForgeRegistries.TILE_ENTITIES));
        // Holders are filled once, after all three events, unlike FML, which refreshes them after
        // each registry event.
        for (Class<?> type : classes) fillObjectHolders(type);
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new InterModEnqueueEvent());
        modBus.post(new InterModProcessEvent(modId));
        loadedModId = modId;
        return modId;
    }

    @SuppressWarnings("unchecked")
    private static Class<TileEntityType<?>> registryType() { return (Class<TileEntityType<?>>) (Class<?>) TileEntityType.class; }

    private static void construct(Class<?> type) {
        try {
            type.getConstructor().newInstance();
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("Constructing " + type.getName() + " failed", e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot construct " + type.getName(), e);
        }
    }

    /** A holder whose name is not registered, or names something of another type, stays null. */
    private static void fillObjectHolders(Class<?> type) {
        for (Field field : type.getDeclaredFields()) {
            ObjectHolder holder = field.getAnnotation(ObjectHolder.class);
            if (holder == null || !Modifier.isStatic(field.getModifiers())) continue;
            // Looks the name up in the item registry only, whatever the field's type, unlike FML,
            // which uses the registry that matches the field's type.
            Object value = ForgeRegistries.ITEMS.getValue(new ResourceLocation(holder.value()));
            try {
                field.setAccessible(true);
                field.set(null, field.getType().isInstance(value) ? value : null);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("Cannot fill " + field, e);
            }
        }
    }

    private static String read(URL url) {
        try (InputStream in = url.openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The classes of the mod's own root, a folder or a jar, loaded but not initialised. */
    private static List<Class<?>> scan(URL toml, ClassLoader loader) {
        List<String> names = new ArrayList<>();
        try {
            if (toml.getProtocol().equals("jar")) {
                try (JarFile jar = ((JarURLConnection) toml.openConnection()).getJarFile()) {
                    Enumeration<JarEntry> entries = jar.entries();
                    while (entries.hasMoreElements()) names.add(entries.nextElement().getName());
                }
            } else {
                Path root = Paths.get(toml.toURI()).getParent().getParent();
                try (Stream<Path> files = Files.walk(root)) {
                    files.forEach(file -> names.add(root.relativize(file).toString().replace('\\', '/')));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) {
            if (!name.endsWith(".class") || name.endsWith("module-info.class") || name.endsWith("package-info.class")) continue;
            try {
                classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return classes;
    }
}
