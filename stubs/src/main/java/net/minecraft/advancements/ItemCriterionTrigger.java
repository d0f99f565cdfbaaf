// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.advancements;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Map;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;

/**
 * A trigger about one item stack. It grants each criterion of this trigger whose conditions name
 * the stack's item (conditions.items[].item for a list, conditions.item.item otherwise), or name none.
 */
public class ItemCriterionTrigger {
    private final String id;
    private final boolean itemList;

    ItemCriterionTrigger(String id, boolean itemList) {
        this.id = id;
        this.itemList = itemList;
    }

    public void func_193187_a(ServerPlayerEntity player, ItemStack stack) {
        String item = String.valueOf(stack.func_77973_b().getRegistryName());
        for (Advancement advancement : player.field_71133_b.func_191949_aK().func_195438_b())
            for (Map.Entry<String, JsonObject> criterion : advancement.func_192073_f().entrySet())
                if (id.equals(criterion.getValue().get("trigger").getAsString()) && matches(criterion.getValue().getAsJsonObject("conditions"), item))
                    player.func_192039_O().func_192750_a(advancement, criterion.getKey());
    }

    private boolean matches(JsonObject conditions, String item) {
        if (conditions == null) return true;
        if (!itemList) return !conditions.has("item") || item.equals(conditions.getAsJsonObject("item").get("item").getAsString());
        JsonArray items = conditions.getAsJsonArray("items");
        if (items == null) return true;
        for (JsonElement predicate : items)
            if (item.equals(predicate.getAsJsonObject().get("item").getAsString())) return true;
        return false;
    }
}
