// Stand-in for Minecraft's Blocks: the vanilla blocks the mod and the world use.
package net.minecraft;

public class class_2246 {
    public static final class_2248 AIR = new class_2248(class_4970.class_2251.method_9637());
    public static final class_2248 field_10179 = new class_2248(class_4970.class_2251.method_9637());
    public static final class_2248 field_10223 = new class_2248(class_4970.class_2251.method_9637());
}
