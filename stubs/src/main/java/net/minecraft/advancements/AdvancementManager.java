// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.advancements;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Map;
import java.util.TreeMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import net.minecraft.util.ResourceLocation;

/** Every data/NAMESPACE/advancements/PATH.json on the class path, as NAMESPACE:PATH. */
public class AdvancementManager {
    private static final Pattern FILE = Pattern.compile("data/([a-z0-9_.-]+)/advancements/(.+)\\.json");

    private final Map<ResourceLocation, Advancement> advancements = new TreeMap<>();

    /**
     * Reads every advancement on the class path once, at construction, unlike the game, whose
     * manager is filled from data packs on each reload.
     */
    public AdvancementManager(ClassLoader loader) {
        try {
            Enumeration<URL> roots = loader.getResources("data");
            while (roots.hasMoreElements()) {
                URL root = roots.nextElement();
                if (root.getProtocol().equals("jar")) {
                    try (JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile()) {
                        Enumeration<JarEntry> entries = jar.entries();
                        while (entries.hasMoreElements()) {
                            JarEntry entry = entries.nextElement();
                            try (InputStream in = jar.getInputStream(entry)) { add(entry.getName(), in); }
                        }
                    }
                } else {
                    Path data = Paths.get(root.toURI());
                    try (Stream<Path> files = Files.walk(data)) {
                        for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator)
                            try (InputStream in = Files.newInputStream(file)) { add("data/" + data.relativize(file).toString().replace('\\', '/'), in); }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    private void add(String name, InputStream in) {
        Matcher m = FILE.matcher(name);
        if (!m.matches()) return;
        ResourceLocation id = new ResourceLocation(m.group(1), m.group(2));
        // Invalid JSON throws and stops the whole load; the game logs such a file and skips it.
        JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        advancements.put(id, new Advancement(id, json));
    }

    /** Null for an unknown id. */
    public Advancement func_192778_a(ResourceLocation id) { return advancements.get(id); }
    public Collection<Advancement> func_195438_b() { return advancements.values(); }
}
