// Stand-in for Minecraft's ButtonWidget: a labelled button that runs its action when pressed.
package net.minecraft;

public class class_4185 implements class_364 {
    private static final class_2960 TEXTURE = class_2960.method_60656("widget/button");
    private final class_2561 message;
    private final PressAction action;
    private final int x;
    private final int y;
    private final int width;
    private final int height;

    private class_4185(class_2561 message, PressAction action, int x, int y, int width, int height) {
        this.message = message;
        this.action = action;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public static Builder method_46430(class_2561 message, PressAction action) {
        return new Builder(message, action);
    }

    public void method_25306() {
        action.onPress(this);
    }

    public class_2561 method_25369() {
        return message;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Always the plain button texture, while Minecraft picks other textures for hovered and
        // disabled buttons.
        context.method_52706(class_10799.field_56883, TEXTURE, x, y, width, height);
        context.method_27534(class_310.method_1551().textRenderer, message, x + width / 2, y + (height - 8) / 2, -1);
    }

    @FunctionalInterface
    public interface PressAction {
        void onPress(class_4185 button);
    }

    public static class Builder {
        private final class_2561 message;
        private final PressAction action;
        private int x;
        private int y;
        private int width = 150;
        private int height = 20;

        private Builder(class_2561 message, PressAction action) {
            this.message = message;
            this.action = action;
        }

        public Builder method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(message, action, x, y, width, height);
        }
    }
}
