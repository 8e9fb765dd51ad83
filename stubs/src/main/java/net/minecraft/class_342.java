// Stand-in for Minecraft's TextFieldWidget: a positioned text box that keeps its text within its max length.
package net.minecraft;

public class class_342 implements class_364 {
    private static final class_2960 TEXTURE = class_2960.method_60656("widget/text_field");
    private final class_327 textRenderer;
    private int x;
    private int y;
    private int width;
    private final int height;
    private String text = "";
    private int maxLength = 32;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        this.textRenderer = textRenderer;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
        if (text.length() > maxLength) text = text.substring(0, maxLength);
    }

    public void method_1852(String text) {
        // No text predicate or change listener runs here, unlike Minecraft's setText, which skips
        // text its predicate rejects.
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
    }

    public String method_1882() {
        return text;
    }

    /**
     * Empty here, while Minecraft stores whether focus may leave the field.
     */
    public void method_1856(boolean focusUnlocked) {
    }

    public int method_25368() {
        return width;
    }

    public void method_25358(int width) {
        this.width = width;
    }

    public void method_46421(int x) {
        this.x = x;
    }

    public void method_46419(int y) {
        this.y = y;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_52706(class_10799.field_56883, TEXTURE, x, y, width, height);
        context.drawTextWithShadow(textRenderer, text, x + 4, y + (height - 8) / 2, 0xFFE0E0E0);
    }
}
