// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.advancements;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.entity.player.ServerPlayerEntity;

/** One player's progress. Nothing is saved. */
public class PlayerAdvancements {
    private final ServerPlayerEntity player;
    private final Map<Advancement, AdvancementProgress> progress = new ConcurrentHashMap<>();

    public PlayerAdvancements(ServerPlayerEntity player) { this.player = player; }

    public AdvancementProgress func_192747_a(Advancement advancement) { return progress.computeIfAbsent(advancement, AdvancementProgress::new); }
    public boolean func_192750_a(Advancement advancement, String criterion) { return func_192747_a(advancement).func_192109_a(criterion); }
    public boolean func_192744_b(Advancement advancement, String criterion) { return func_192747_a(advancement).func_192101_b(criterion); }
}
