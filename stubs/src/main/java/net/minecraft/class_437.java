// Stand-in for Minecraft's Screen: a titled screen sized to the window that draws its children.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    protected int field_22789;
    protected int field_22790;
    protected class_327 field_22793;
    private final List<class_364> children = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    public void init(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22789 = width;
        this.field_22790 = height;
        this.field_22793 = client.textRenderer;
        // Children are cleared and method_25426 reruns on every call, while Minecraft builds the
        // widgets once and later only repositions them.
        method_37067();
        method_25426();
    }

    protected void method_25426() {
    }

    public void method_25410(class_310 client, int width, int height) {
        init(client, width, height);
    }

    public void method_25432() {
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_364 child : children) child.method_25394(context, mouseX, mouseY, delta);
    }

    public List<class_364> method_25396() {
        return children;
    }

    protected <T extends class_364> T method_37063(T child) {
        children.add(child);
        return child;
    }

    protected void method_37067() {
        children.clear();
    }

    protected void method_48267() {
    }
}
