// Stand-in for Minecraft's Texts: gives a text a style when it has none.
package net.minecraft;

public class class_2564 {
    public static class_5250 method_10889(class_5250 text, class_2583 style) {
        return text.getStyle().color() == null ? text.setStyle(style) : text;
    }
}
