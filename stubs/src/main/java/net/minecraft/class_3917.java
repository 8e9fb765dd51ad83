// Stand-in for Minecraft's ScreenHandlerType: identifies a kind of screen handler.
package net.minecraft;

public class class_3917<T extends class_1703> {
    public static final class_3917<class_1703> field_17326 = new class_3917<>();
    public static final class_3917<class_1703> field_17327 = new class_3917<>();
}
