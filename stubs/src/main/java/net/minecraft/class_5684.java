// Stand-in for Minecraft's TooltipComponent: a sized, drawable part of a tooltip, built from tooltip data.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.TooltipComponentCallback;

public interface class_5684 {
    static class_5684 of(class_5632 data) {
        for (TooltipComponentCallback callback : TooltipComponentCallback.EVENT.listeners()) {
            class_5684 component = callback.getComponent(data);
            if (component != null) return component;
        }
        throw new IllegalArgumentException("Unknown TooltipComponent");
    }

    int method_32661(class_327 textRenderer);

    int method_32664(class_327 textRenderer);

    default void method_32666(class_327 textRenderer, int x, int y, int width, int height, class_332 context) {
    }
}
