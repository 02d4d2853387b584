// Stand-in for Minecraft's MutableComponent: a literal text, or a key with arguments resolved through Language.
package net.minecraft.network.chat;

import java.util.Arrays;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text;
    private final Object[] args;
    private ChatFormatting style;

    MutableComponent(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    public MutableComponent m_130940_(ChatFormatting format) {
        this.style = format;
        return this;
    }

    public ChatFormatting getStyle() {
        return style;
    }

    @Override
    public String getString() {
        if (args == null) return text;
        Object[] resolved = Arrays.stream(args)
                .map(a -> a instanceof Component c ? c.getString() : a)
                .toArray();
        // String.format throws on a pattern it cannot fill, whereas Minecraft shows the pattern
        // text unformatted.
        return String.format(Language.getOrDefault(text), resolved);
    }

    @Override
    public String toString() {
        return getString();
    }
}
