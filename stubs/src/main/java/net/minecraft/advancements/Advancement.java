// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.advancements;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.util.ResourceLocation;

/** Criteria (name to trigger and conditions) and requirements: each requirement is met by any one of its criteria. */
public class Advancement {
    private final ResourceLocation id;
    private final Map<String, JsonObject> criteria = new LinkedHashMap<>();
    private final String[][] requirements;

    public Advancement(ResourceLocation id, JsonObject json) {
        this.id = id;
        for (Map.Entry<String, JsonElement> criterion : json.getAsJsonObject("criteria").entrySet())
            criteria.put(criterion.getKey(), criterion.getValue().getAsJsonObject());
        JsonArray required = json.getAsJsonArray("requirements");
        if (required == null) {
            requirements = criteria.keySet().stream().map(name -> new String[]{name}).toArray(String[][]::new);
        } else {
            requirements = new String[required.size()][];
            for (int i = 0; i < required.size(); i++) {
                JsonArray any = required.get(i).getAsJsonArray();
                requirements[i] = new String[any.size()];
                for (int j = 0; j < any.size(); j++) requirements[i][j] = any.get(j).getAsString();
            }
        }
    }

    public Map<String, JsonObject> func_192073_f() { return criteria; }
    public String[][] func_192074_h() { return requirements; }

    @Override public String toString() { return id.toString(); }
}
