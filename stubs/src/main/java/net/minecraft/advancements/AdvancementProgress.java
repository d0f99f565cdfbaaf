// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.advancements;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AdvancementProgress {
    private final Advancement advancement;
    private final Set<String> obtained = ConcurrentHashMap.newKeySet();

    public AdvancementProgress(Advancement advancement) { this.advancement = advancement; }

    /** Done when every requirement has one of its criteria obtained. */
    public boolean func_192105_a() {
        for (String[] any : advancement.func_192074_h()) {
            boolean met = false;
            for (String name : any) met |= obtained.contains(name);
            if (!met) return false;
        }
        return true;
    }

    /** False for a criterion the advancement does not have, or one already obtained. */
    public boolean func_192109_a(String criterion) { return advancement.func_192073_f().containsKey(criterion) && obtained.add(criterion); }
    public boolean func_192101_b(String criterion) { return obtained.remove(criterion); }
}
