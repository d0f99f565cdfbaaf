// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.minecraft.advancements.Advancement;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * The launcher, with a console for a window: it starts the game, then reads one command a line
 * from standard input and prints what it did, until quit or the end of the input.
 */
public class Main {
    /** A wrong command line: reported, and the console goes on. */
    private static class Wrong extends RuntimeException { Wrong(String message) { super(message); } }

    /**
     * The arguments are ignored here; the game's own launcher parses them as options, such as the
     * user name and game directory, and then opens the game window.
     */
    public static void main(String[] args) throws Exception {
        Minecraft mc = Minecraft.startGame();
        for (Class<?> holder : new Class<?>[]{Items.class, Blocks.class, Effects.class, EntityType.class})
            Class.forName(holder.getName(), true, holder.getClassLoader());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        PrintStream out = System.out;
        out.println("ready: one player at " + mc.getServerPlayer().func_213303_ch() + "; type commands, quit to end");
        for (String line; (line = in.readLine()) != null; ) {
            String[] a = line.trim().split("\\s+");
            if (a[0].isEmpty() || a[0].startsWith("#")) continue;
            if (a[0].equals("quit")) break;
            try { out.println(run(mc, a, line.trim())); }
            catch (Wrong e) { out.println("? " + e.getMessage()); }
            catch (Throwable e) { out.println("! " + a[0] + " threw " + e); }
        }
    }

    private static String run(Minecraft mc, String[] a, String line) throws InterruptedException {
        ServerPlayerEntity p = mc.getServerPlayer();
        World world = p.field_70170_p;
        switch (a[0]) {
            case "give": case "offhand": {
                ItemStack stack = new ItemStack(find(ForgeRegistries.ITEMS, "item", arg(a, 1)), a.length > 2 ? num(a, 2) : 1);
                String given = stack(stack);
                if (a[0].equals("offhand")) p.func_184611_a(Hand.OFF_HAND, stack);
                else if (!p.func_191521_c(stack)) return "gave " + given + ", " + stack.func_190916_E() + " did not fit";
                return (a[0].equals("give") ? "gave " : "off hand: ") + given;
            }
            case "select":
                int slot = num(a, 1);
                if (slot < 0 || slot > 8) throw new Wrong("select takes a hotbar slot 0-8");
                p.field_71071_by.field_70461_c = slot;
                return "selected " + slot + ": " + stack(p.func_184614_ca());
            case "use":
                if (a.length > 1 && a[1].equals("offhand")) return "use (off hand): " + mc.rightClickItem(Hand.OFF_HAND) + ", off hand " + stack(p.func_184592_cb());
                return "use: " + mc.rightClickItem() + ", main hand " + stack(p.func_184614_ca());
            case "useon":
                return "use on " + pos(a, 1) + ": " + mc.rightClickBlock(pos(a, 1)) + ", main hand " + stack(p.func_184614_ca());
            case "hit":
                LivingEntity target = mc.attackNearest();
                return target == null ? "nothing to hit" : "hit " + target + ": health " + target.func_110143_aJ() + (target.func_70089_S() ? "" : ", dead");
            case "key":
                String key = line.substring(3).trim();
                if (!mc.pressKey(key)) throw new Wrong("no key binding '" + key + "'");
                return "holding '" + key + "' for the next tick";
            case "tick":
                int n = a.length > 1 ? num(a, 1) : 1;
                for (int i = 0; i < n; i++) mc.runTick();
                return "ticked " + n;
            case "wait":
                int ms = Math.max(0, num(a, 1));
                Thread.sleep(ms);
                return "waited " + ms + " ms";
            case "summon": {
                EntityType<?> type = find(ForgeRegistries.ENTITIES, "entity", arg(a, 1));
                Entity entity = type == EntityType.field_200729_aH ? new ServerPlayerEntity(p.field_71133_b, (ServerWorld) world, UUID.randomUUID()) : type.func_200721_a(world);
                if (entity == null) throw new Wrong(a[1] + " cannot be summoned");
                entity.func_70107_b(p.func_226277_ct_() + (a.length > 2 ? dec(a, 2) : 0), p.func_226278_cu_() + (a.length > 2 ? dec(a, 3) : 0), p.func_226281_cx_() + (a.length > 2 ? dec(a, 4) : 0));
                world.func_217376_c(entity);
                return "summoned " + entity;
            }
            case "setblock":
                Block block = find(ForgeRegistries.BLOCKS, "block", arg(a, 4));
                world.func_175656_a(pos(a, 1), block.func_176223_P());
                return pos(a, 1) + " is " + block.getRegistryName();
            case "tp":
                p.func_70634_a(dec(a, 1), dec(a, 2), dec(a, 3));
                return "at " + p.func_213303_ch();
            case "look":
                p.field_70125_A = (float) dec(a, 1);
                p.field_70177_z = (float) dec(a, 2);
                return "looking along " + p.func_70040_Z();
            case "xp":
                p.func_195399_b(num(a, 1));
                return "xp level " + p.field_71068_ca;
            case "effect": {
                Entity entity = arg(a, 1).equals("me") ? p : world.func_73045_a(num(a, 1));
                if (!(entity instanceof LivingEntity)) throw new Wrong("no living entity " + a[1]);
                Effect effect = find(ForgeRegistries.POTIONS, "effect", arg(a, 2));
                ((LivingEntity) entity).func_195064_c(new EffectInstance(effect, num(a, 3), num(a, 4)));
                return entity + ": " + list(((LivingEntity) entity).func_193076_bZ().values());
            }
            case "advancement": {
                Advancement adv = p.field_71133_b.func_191949_aK().func_192778_a(id("advancement", arg(a, 2)));
                String criterion = arg(a, 3);
                if (adv == null || !adv.func_192073_f().containsKey(criterion)) throw new Wrong("no advancement " + a[2] + " with criterion " + criterion);
                if (a[1].equals("grant")) p.func_192039_O().func_192750_a(adv, criterion);
                else if (a[1].equals("revoke")) p.func_192039_O().func_192744_b(adv, criterion);
                else throw new Wrong("advancement grant|revoke ID CRITERION");
                return adv + (p.func_192039_O().func_192747_a(adv).func_192105_a() ? " done" : " not done");
            }
            case "hurt": {
                Entity attacker = world.func_73045_a(num(a, 1));
                if (!(attacker instanceof LivingEntity)) throw new Wrong("no living entity " + a[1]);
                if (!p.func_70097_a(DamageSource.func_76358_a((LivingEntity) attacker), (float) dec(a, 2))) return attacker + " could not hurt you";
                ((LivingEntity) attacker).func_130011_c(p);
                return attacker + " hit you: health " + p.func_110143_aJ() + ", revenge target " + p.func_70643_av();
            }
            case "login":
                mc.login();
                return "logged out and in again";
            case "kill":
                p.func_174812_G();
                return "killed: health " + p.func_110143_aJ();
            case "respawn":
                mc.respawn();
                return "respawned at " + p.func_213303_ch() + ", health " + p.func_110143_aJ();
            case "status":
                return status(p);
            case "entities": {
                StringBuilder list = new StringBuilder(world.getEntities().size() + " entities");
                for (Entity e : world.getEntities())
                    list.append("\n  ").append(e).append(", motion ").append(e.func_213322_ci()).append(e instanceof LivingEntity ? ", health " + ((LivingEntity) e).func_110143_aJ() + ", effects " + list(((LivingEntity) e).func_193076_bZ().values()) : "");
                return list.toString();
            }
            case "block": {
                BlockPos at = pos(a, 1);
                TileEntity tileEntity = world.func_175625_s(at);
                return at + " is " + world.func_180495_p(at).func_177230_c().getRegistryName() + (tileEntity == null ? "" : ", " + tileEntity);
            }
            default:
                throw new Wrong("unknown command " + a[0] + "; commands: give offhand select use useon hit hurt key tick wait summon setblock tp look xp effect advancement login kill respawn status entities block quit");
        }
    }

    private static String status(ServerPlayerEntity p) {
        List<String> flags = new ArrayList<>(), inventory = new ArrayList<>(), cooldowns = new ArrayList<>(), done = new ArrayList<>();
        if (!p.func_70089_S()) flags.add("dead");
        if (p.func_190530_aW()) flags.add("invulnerable");
        if (p.func_189652_ae()) flags.add("no-gravity");
        if (p.func_82150_aj()) flags.add("invisible");
        if (p.func_225510_bt_()) flags.add("glowing");
        if (p.func_223314_ad() > 0) flags.add("fire " + p.func_223314_ad());
        for (int i = 0; i < 36; i++)
            if (!p.field_71071_by.func_70301_a(i).func_190926_b()) inventory.add(i + ": " + stack(p.field_71071_by.func_70301_a(i)));
        for (Map.Entry<Item, Integer> c : p.func_184811_cZ().getCooldowns().entrySet()) cooldowns.add(c.getKey().getRegistryName() + " " + c.getValue());
        for (Advancement adv : p.field_71133_b.func_191949_aK().func_195438_b())
            if (p.func_192039_O().func_192747_a(adv).func_192105_a()) done.add(adv.toString());
        return "health " + p.func_110143_aJ() + "/" + p.func_110138_aP() + ", absorption " + p.func_110139_bj() + ", food " + p.func_71024_bL().func_75116_a()
                + ", saturation " + p.func_71024_bL().func_75115_e() + ", xp level " + p.field_71068_ca + " (" + p.field_71067_cb + " points), at " + p.func_213303_ch() + ", motion " + p.func_213322_ci()
                + "\nflags: " + list(flags) + "\neffects: " + list(p.func_193076_bZ().values())
                + "\nmain hand (slot " + p.field_71071_by.field_70461_c + "): " + stack(p.func_184614_ca()) + ", off hand: " + stack(p.func_184592_cb())
                + "\ninventory: " + list(inventory) + "\ncooldowns: " + list(cooldowns)
                + "\nopen container: " + (p.field_71070_bA == null ? "none" : p.getOpenContainerTitle() + ", " + p.field_71070_bA)
                + "\nstats: " + list(p.getStats().entrySet()) + "\nadvancements done: " + list(done);
    }

    private static String list(Collection<?> items) {
        StringBuilder text = new StringBuilder();
        for (Object item : items) text.append(text.length() == 0 ? "" : ", ").append(item);
        return text.length() == 0 ? "none" : text.toString();
    }

    private static String stack(ItemStack s) {
        if (s.func_190926_b()) return "empty";
        StringBuilder text = new StringBuilder(s.func_190916_E() + " " + s.func_77973_b().getRegistryName());
        for (Map.Entry<Enchantment, Integer> e : s.getEnchantments().entrySet()) text.append(' ').append(e.getKey().getRegistryName()).append(' ').append(e.getValue());
        return text.toString();
    }

    private static <V extends ForgeRegistryEntry<V>> V find(IForgeRegistry<V> registry, String kind, String name) {
        V value = registry.getValue(id(kind, name));
        if (value == null) throw new Wrong("unknown " + kind + " " + name);
        return value;
    }

    /** The name as an id, minecraft: unless it says otherwise. */
    private static ResourceLocation id(String kind, String name) {
        if (!name.matches("([a-z0-9_.-]+:)?[a-z0-9_./-]+")) throw new Wrong("unknown " + kind + " " + name);
        return new ResourceLocation(name);
    }

    private static String arg(String[] a, int i) {
        if (i >= a.length) throw new Wrong(a[0] + ": too few arguments");
        return a[i];
    }

    private static int num(String[] a, int i) {
        double d = dec(a, i);
        if (d != (int) d) throw new Wrong(a[0] + ": not a whole number: " + a[i]);
        return (int) d;
    }

    private static double dec(String[] a, int i) {
        try { return Double.parseDouble(arg(a, i)); } catch (NumberFormatException e) { throw new Wrong(a[0] + ": not a number: " + a[i]); }
    }

    private static BlockPos pos(String[] a, int i) { return new BlockPos(num(a, i), num(a, i + 1), num(a, i + 2)); }
}
