// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.item;

/** A weapon: its blow deals the player's 1 plus this attack damage. */
public class TieredItem extends Item {
    public final float attackDamage;

    public TieredItem(IItemTier tier, float attackDamage, Properties properties) {
        super(properties.func_200917_a(1));
        this.attackDamage = attackDamage + tier.func_200929_c();
    }
}
