// Stand-in for Minecraft's Element: a GUI element; those a screen draws render themselves here.
package net.minecraft;

public interface class_364 extends class_6379 {
    default void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
    }
}
