// Stand-in for Minecraft's OptionListWidget: a full-width list of entries laid out top to bottom below the header.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_353 implements class_364 {
    private static final int TOP = 32;
    protected final class_310 field_22740;
    private final int width;
    private final List<class_354> entries = new ArrayList<>();

    public class_353(class_310 client, int width, class_4667 parent) {
        this.field_22740 = client;
        this.width = width;
    }

    protected void method_73370(class_354 entry, int height) {
        entry.height = height;
        entries.add(entry);
    }

    public class_354 method_25336() {
        // Always null here, while Minecraft returns the entry that holds focus.
        return null;
    }

    public class_364 method_25399() {
        return method_25336();
    }

    public List<class_354> method_25396() {
        return entries;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Entries are stacked from a fixed top with no scrolling or clipping, unlike Minecraft's
        // scrollable list.
        int y = TOP;
        for (class_354 entry : entries) {
            entry.x = 0;
            entry.y = y;
            entry.width = width;
            boolean hovered = mouseX >= 0 && mouseX < width && mouseY >= y && mouseY < y + entry.height;
            entry.method_25343(context, mouseX, mouseY, hovered, delta);
            y += entry.height;
        }
    }

    public static class class_354 implements class_364 {
        private final List<? extends class_364> widgets;
        private int x;
        private int y;
        private int width;
        private int height;

        public class_354(List<? extends class_364> widgets, class_437 screen) {
            this.widgets = widgets;
        }

        public int method_73380() {
            return x;
        }

        public int method_73382() {
            return y;
        }

        public int method_73387() {
            return width;
        }

        public void method_25343(class_332 context, int mouseX, int mouseY, boolean hovered, float delta) {
            for (class_364 widget : widgets) widget.method_25394(context, mouseX, mouseY, delta);
        }

        public List<? extends class_364> method_25396() {
            return widgets;
        }

        public List<? extends class_6379> method_37025() {
            return widgets;
        }
    }
}
