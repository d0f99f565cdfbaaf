/*
 * Tests the misc items in ItemTest's simulated world. Each test sets up blocks, health or look
 * direction, uses the item through mc, then asserts on world blocks, entities, stack counts,
 * effects and the player's stats. tnt() and used() are read-outs shared by the dynamite and tablet
 * checks. draws() drives the token tests by re-arming a hand with a single token before each of
 * its sixty uses. The kill-trade tests rely on attackNearest striking the closest entity, so spawn
 * distances decide which target is hit.
 */
package com.teltatix.kaiser;

import static com.teltatix.kaiser.items.ModItems.*;
import static net.minecraft.util.ActionResultType.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.passive.WolfEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.container.ChestContainer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.tileentity.MobSpawnerTileEntity;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.Test;

/** items/misc: dynamite, enderbag, invischarm, netherbread, tablet, zenithfeather and the tokens. */
class MiscTest extends ItemTest {

    /**
     * Lists every TNT entity in the world as the string of its func_213303_ch value, so a test
     * compares the whole set in one string: "[]" means none, "[(3.50, 64.00, 0.50)]" means one at
     * that spot.
     */
    private List<String> tnt() {
        return world.getEntities().stream().filter(e -> e instanceof TNTEntity).map(e -> e.func_213303_ch().toString()).collect(Collectors.toList());
    }

    /**
     * Reads the player's stat under "minecraft.used:kaiser:" plus the item's toString, defaulting
     * to 0 when the item was never counted, so a use that only passes leaves it at 0.
     */
    private int used(Item item) {
        return player.getStats().getOrDefault("minecraft.used:kaiser:" + item, 0);
    }

    @Test
    void dynamiteTurnsASpawnerIntoATntSpawner() {
        // The block at (3, 63, 0) becomes the field_150474_ac state, which the later cast to
        // MobSpawnerTileEntity depends on.
        BlockPos pos = new BlockPos(3, 63, 0);
        world.func_175656_a(pos, Blocks.field_150474_ac.func_176223_P());
        player.setCreative(true);
        ItemStack stack = hold(DYNAMITE, 2);
        assertEquals(SUCCESS, mc.rightClickBlock(pos));
        // The spawner's entity type must become EntityType.field_200735_aa, the same type
        // ScrollsTest builds its TNTEntity with.
        assertSame(EntityType.field_200735_aa, ((MobSpawnerTileEntity) world.func_175625_s(pos)).func_145881_a().getEntityType());
        // Two in, one out: the stack is spent even though setCreative(true) was called, and no TNT
        // entity is primed as well.
        assertEquals(1, stack.func_190916_E());
        assertEquals("[]", tnt().toString());
    }

    @Test
    void dynamiteOnABlockPrimesTntOnTopOfIt() {
        player.setCreative(true);
        ItemStack stack = hold(DYNAMITE, 2);
        assertEquals(SUCCESS, mc.rightClickBlock(new BlockPos(3, 63, 0)));
        // The TNT sits at the centre of the top face: clicked (3, 63, 0) gives x 3 + 0.5, y 63 +
        // 1, z 0 + 0.5.
        assertEquals("[(3.50, 64.00, 0.50)]", tnt().toString());
        assertEquals(1, stack.func_190916_E());
    }

    @Test
    void dynamiteInTheAirPrimesTntWhereTheLookHitsAndMissesPass() {
        ItemStack stack = hold(DYNAMITE, 2);
        // With field_70125_A at -90 the look hits nothing, so the use returns PASS and the count
        // stays 2.
        player.field_70125_A = -90;
        assertEquals(PASS, mc.rightClickItem());
        assertEquals(2, stack.func_190916_E());
        player.field_70125_A = 90;
        // At 90 the look meets the ground below and the TNT appears at (0.50, 63.00, 0.50); only
        // this successful use raises the used stat, to 1.
        assertEquals(SUCCESS, mc.rightClickItem());
        assertEquals("[(0.50, 63.00, 0.50)]", tnt().toString());
        assertEquals(1, stack.func_190916_E());
        assertEquals(1, used(DYNAMITE));
    }

    @Test
    void enderbagOpensTheEnderChest() {
        use(ENDER_BAG);
        // The open container must be a ChestContainer backed by the player's func_71005_bN
        // inventory, and the bag must still be in hand afterwards.
        ChestContainer chest = (ChestContainer) player.field_71070_bA;
        assertSame(player.func_71005_bN(), chest.func_85151_d());
        assertEquals("container.enderchest chest 9x3 (27 slots)", player.getOpenContainerTitle() + " " + chest);
        assertEquals(1, (int) player.getStats().get("minecraft.custom:minecraft:open_enderchest"));
        assertSame(ENDER_BAG, player.func_184614_ca().func_77973_b());
    }

    @Test
    void invischarmHidesAtACostOfSixHealthEachUse() {
        // The charm is used twice: 20 - 6 - 6 leaves 8 health, yet the hand still shows 1
        // invischarm, so the charm itself is not spent.
        use(INVIS_CHARM);
        mc.rightClickItem();
        assertEquals(8, hp());
        assertEquals("minecraft:hunger 300/0 hidden, minecraft:invisibility 400/0 hidden, minecraft:poison 300/0 hidden", fx(player));
        assertEquals("1 invischarm", player.func_184614_ca().toString());
    }

    @Test
    void netherbreadBuildsALitPortalFrameAndLiftsThePlayer() {
        // A block placed at (1, 66, 0) lies inside the frame's future opening; the expected rows
        // show it replaced by air.
        world.func_175656_a(new BlockPos(1, 66, 0), Blocks.field_150348_b.func_176223_P());
        ItemStack stack = hold(NETHER_BREAD, 2);
        mc.rightClickItem();
        // Rows run top-down from y 68 to 64, with x from -3 to 3 at z 0, one character per block:
        // O for field_150343_Z, F for field_150480_ab, . for field_150350_a, ? for anything else,
        // and '/' ending each row.
        StringBuilder rows = new StringBuilder();
        for (int y = 68; y >= 64; y--) {
            for (int x = -3; x <= 3; x++) {
                Block b = world.func_180495_p(new BlockPos(x, y, 0)).func_177230_c();
                rows.append(b == Blocks.field_150343_Z ? 'O' : b == Blocks.field_150480_ab ? 'F' : b == Blocks.field_150350_a ? '.' : '?');
            }
            rows.append('/');
        }
        // Expected picture: a 5 by 5 ring from x -2 to 2 and y 64 to 68, a single F at (0, 65, 0),
        // and every other cell empty.
        assertEquals(".OOOOO./.O...O./.O...O./.O.F.O./.OOOOO./", rows.toString());
        // The player ends at y 65, one block above the frame's bottom row rather than at the
        // starting height of 64.
        assertEquals("(0.50, 65.00, 0.50)", player.func_213303_ch().toString());
        assertEquals(1, stack.func_190916_E());
    }

    @Test
    void tabletTurnsTheGrassPlantItLooksAtIntoACraftingTable() {
        BlockPos pos = new BlockPos(0, 64, 0);
        // field_150349_c is placed at the player's feet; with field_70125_A at 90 the look lands
        // on it.
        world.func_175656_a(pos, Blocks.field_150349_c.func_176223_P());
        player.field_70125_A = 90;
        ItemStack stack = hold(TABLET, 2);
        assertEquals(SUCCESS, mc.rightClickItem());
        assertSame(Blocks.field_150462_ai, world.func_180495_p(pos).func_177230_c());
        assertEquals(1, stack.func_190916_E());
        assertEquals(1, used(TABLET));
        // The second use finds field_150462_ai instead of the plant, so it passes and the count
        // stays 1.
        assertEquals(PASS, mc.rightClickItem());
        assertEquals(1, stack.func_190916_E());
    }

    @Test
    void zenithfeatherLaunchesAlongTheLookAndIsAlwaysUsedUp() {
        // Creative mode is on, so the empty hand at the end shows that the feather is spent even
        // there.
        player.setCreative(true);
        player.field_70125_A = -90;
        use(ZENITH_FEATHER);
        // With field_70125_A at -90 the whole launch goes into the vertical component: 10 on
        // field_72448_b, within 1e-9.
        assertEquals(10, player.func_213322_ci().field_72448_b, 1e-9);
        assertEquals("minecraft:levitation 80/-3 ambient", fx(player));
        assertTrue(player.func_184614_ca().func_190926_b());
    }

    private List<ItemStack> draws(Item token, String allowed) {
        return draws(Hand.MAIN_HAND, token, allowed);
    }

    /** Uses the token in that hand again and again; each draw must be one of the allowed "count item" stacks. */
    private List<ItemStack> draws(Hand hand, Item token, String allowed) {
        // allowed is split on commas with no trimming, so each entry must match a stack's toString
        // exactly, such as "1 worldscroll".
        List<String> ok = Arrays.asList(allowed.split(","));
        List<ItemStack> got = new ArrayList<>();
        // Sixty draws only check that every result is allowed; they do not require each allowed
        // stack to turn up.
        for (int i = 0; i < 60; i++) {
            // The hand is reset to a fresh single token before each use, because a successful use
            // replaces the token with the drawn stack.
            player.func_184611_a(hand, new ItemStack(token, 1));
            assertEquals(SUCCESS, mc.rightClickItem(hand));
            ItemStack s = player.func_184586_b(hand);
            assertTrue(ok.contains(s.toString()), s.toString());
            got.add(s);
        }
        return got;
    }

    /**
     * Every drawn field_151040_l stack must carry field_185302_k at the given level; passing null
     * expects no such entry.
     */
    private static void swordsHaveSharpness(List<ItemStack> got, Integer level) {
        for (ItemStack s : got)
            if (s.func_77973_b() == Items.field_151040_l) assertEquals(level, s.getEnchantments().get(Enchantments.field_185302_k));
    }

    @Test
    void scrollAndGrimoireAndSageTokensDrawOneOfTheirItems() {
        draws(TOKEN_BLOOD, "1 worldscroll,1 chronoscroll,1 kingscroll,1 sacrificescroll,1 endscroll,1 demonscroll,1 ruinscroll");
        draws(TOKEN_KNOWLEDGE, "1 baopuzi,1 cookbook,1 horologium,1 poison,1 souyu");
        draws(TOKEN_SAGE, "1 obedience,1 sealing,1 summon,1 weapon,1 transfer,1 cancel,1 tutelage,1 transcription");
    }

    @Test
    void tokenLunarAndTokenOneDrawOneOfTheirStacks() {
        // TOKEN_LUNAR's swords must come at level 1, while TOKEN_ONE's must carry no such
        // enchantment.
        swordsHaveSharpness(draws(TOKEN_LUNAR, "6 iron_ingot,6 gold_ingot,6 glass,2 emerald,64 cooked_porkchop,12 chorus_fruit,4 golden_apple,"
                + "4 obsidian,2 coal_block,4 ender_pearl,12 experience_bottle,1 iron_sword,8 dynamite,8 zenithfeather"), 1);
        swordsHaveSharpness(draws(TOKEN_ONE, "6 iron_ingot,6 gold_ingot,2 oak_boat,2 emerald,32 cooked_porkchop,6 chorus_fruit,4 golden_apple,"
                + "4 obsidian,2 coal_block,4 ender_pearl,12 experience_bottle,1 iron_sword,8 dynamite,2 netherbread,12 zenithfeather"), null);
    }

    @Test
    void tokenTwoAndTokenThreeDrawOneOfTheirStacks() {
        // Both hands are tried in turn. In the OFF_HAND round, the sword put in the main hand must
        // stay the same object and unenchanted, so a draw in one hand leaves the other untouched.
        for (Hand hand : Hand.values()) {
            ItemStack sword = hold(Items.field_151040_l, 1);
            List<ItemStack> got = draws(hand, TOKEN_TWO, "8 diamond,10 emerald,48 golden_carrot,4 enchanted_golden_apple,1 totem_of_undying,"
                    + "1 iron_sword,1 trident,1 enderbag,64 zenithfeather,1 invischarm");
            swordsHaveSharpness(got, 3);
            // Tridents (field_203184_eO) drawn from TOKEN_TWO must hold field_203193_C at 3, just
            // as its swords hold level 3.
            for (ItemStack s : got)
                if (s.func_77973_b() == Items.field_203184_eO) assertEquals(3, (int) s.getEnchantments().get(Enchantments.field_203193_C));
            draws(hand, TOKEN_THREE, "1 starstriker,1 soulcatcher,1 demonhorn,1 lifeanddeath,1 warandpeace,1 truthandjustice,1 feastandfamine,1 bodyandmind");
            if (hand == Hand.OFF_HAND) assertTrue(sword == player.func_184614_ca() && !sword.func_77948_v());
        }
    }

    @Test
    void tokenTwoTradesAKillForABloodToken() {
        // The wolf starts 2 away and survives the first blow, so the token is kept.
        WolfEntity wolf = wolf(2);
        hold(TOKEN_TWO, 1);
        mc.attackNearest();
        assertSame(TOKEN_TWO, player.func_184614_ca().func_77973_b());
        // After func_70606_j(1) on the wolf, the second blow kills it and the held token becomes
        // TOKEN_BLOOD.
        wolf.func_70606_j(1);
        mc.attackNearest();
        assertSame(TOKEN_BLOOD, player.func_184614_ca().func_77973_b());
    }

    @Test
    void tokenThreeTradesOnlyAPlayerKillForALunarToken() {
        // The wolf at 2, given func_70606_j(1), is the nearest target and dies to the first blow,
        // yet TOKEN_THREE stays in hand.
        wolf(2).func_70606_j(1);
        hold(TOKEN_THREE, 1);
        mc.attackNearest();
        assertSame(TOKEN_THREE, player.func_184614_ca().func_77973_b());
        // With the wolf gone, the player spawned 3 away is the nearest target, and killing it
        // trades the token for TOKEN_LUNAR.
        spawn(new PlayerEntity(world, UUID.randomUUID()), 3, 0, 0).func_70606_j(1);
        mc.attackNearest();
        assertSame(TOKEN_LUNAR, player.func_184614_ca().func_77973_b());
    }
}
