package com.teltatix.kaiser;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import net.minecraft.advancements.Advancement;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.passive.WolfEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import org.junit.jupiter.api.BeforeEach;

/**
 * Each test starts a new game on the stand-in host: the mod is loaded once, as the launcher does,
 * then a fresh server, world and player.
 */
public abstract class GameTest {
    protected Minecraft mc;
    protected ServerPlayerEntity player;
    protected World world;

    @BeforeEach
    void startGame() {
        mc = Minecraft.startGame();
        player = mc.getServerPlayer();
        world = player.field_70170_p;
    }

    protected Advancement advancement(String id) {
        return Objects.requireNonNull(mc.func_71401_C().func_191949_aK().func_192778_a(new ResourceLocation("kaiser:" + id)));
    }

    protected void grant(String id, String criterion) {
        player.func_192039_O().func_192750_a(advancement(id), criterion);
    }

    protected boolean done(String id) {
        return player.func_192039_O().func_192747_a(advancement(id)).func_192105_a();
    }

    /** The stack goes into the selected hotbar slot. */
    protected ItemStack hold(Item item, int count) {
        ItemStack stack = new ItemStack(item, count);
        player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, stack);
        return stack;
    }

    protected void tick(int n) {
        for (int i = 0; i < n; i++) mc.runTick();
    }

    /** Holds the key for one tick, then lets one more tick pass with it released. */
    protected void press(String key) {
        mc.pressKey(key);
        tick(2);
    }

    protected <T extends Entity> T spawn(T entity, double dx, double dy, double dz) {
        entity.func_70107_b(player.func_226277_ct_() + dx, player.func_226278_cu_() + dy, player.func_226281_cx_() + dz);
        world.func_217376_c(entity);
        return entity;
    }

    protected void food(int food) { player.func_71024_bL().func_75114_a(food); }

    protected int food() { return player.func_71024_bL().func_75116_a(); }

    /** A wolf (8 health) dx blocks east and dz south of the player. */
    protected WolfEntity wolf(double dx, double dz) { return spawn(new WolfEntity(EntityType.field_200724_aC, world), dx, 0, dz); }

    protected WolfEntity wolf(double dx) { return wolf(dx, 0); }

    protected <T> List<T> all(Class<T> type) { return world.getEntities().stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList()); }

    /** The one entity of that class in the world. */
    protected <T> T one(Class<T> type) {
        List<T> found = all(type);
        assertEquals(1, found.size());
        return found.get(0);
    }

    protected static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
