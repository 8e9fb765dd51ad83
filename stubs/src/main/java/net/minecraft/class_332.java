// Stand-in for Minecraft's DrawContext: records each text and texture drawn, for tests to read.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public record Drawn(String kind, String value, int x, int y, int width, int height, int color) {
    }

    public final List<Drawn> drawn = new ArrayList<>();

    public void drawTextWithShadow(class_327 textRenderer, String text, int x, int y, int color) {
        // Only records the draw, unlike Minecraft's DrawContext, which renders it.
        drawn.add(new Drawn("text", text, x, y, textRenderer.getWidth(text), textRenderer.field_2000, color));
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        String string = text.getString();
        drawTextWithShadow(textRenderer, string, centerX - textRenderer.getWidth(string) / 2, y, color);
    }

    public void method_65179(class_327 textRenderer, class_2561 text, int x, int y, int width, int color) {
        for (String line : textRenderer.method_1728(text, width)) {
            drawTextWithShadow(textRenderer, line, x, y, color);
            y += textRenderer.field_2000;
        }
    }

    public void method_52706(String pipeline, class_2960 texture, int x, int y, int width, int height) {
        // The pipeline argument is ignored and the texture is only recorded, never drawn.
        drawn.add(new Drawn("texture", texture.toString(), x, y, width, height, -1));
    }
}
