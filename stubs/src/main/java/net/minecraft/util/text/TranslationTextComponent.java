// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.util.text;

public class TranslationTextComponent {
    private final String key;

    public TranslationTextComponent(String key) { this.key = key; }

    @Override public String toString() { return key; }
}
