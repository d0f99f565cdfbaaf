// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.text.TranslationTextComponent;

public class SimpleNamedContainerProvider implements IContainerProvider {
    private final IContainerProvider inner;
    private final TranslationTextComponent name;

    public SimpleNamedContainerProvider(IContainerProvider inner, TranslationTextComponent name) {
        this.inner = inner;
        this.name = name;
    }

    public TranslationTextComponent func_145748_c_() { return name; }

    @Override
    public Container createMenu(int id, PlayerInventory playerInventory, PlayerEntity player) { return inner.createMenu(id, playerInventory, player); }
}
