// Stand-in for Minecraft's Properties: shared block state properties.
package net.minecraft;

public class class_2741 {
    public static final class_2746 field_12544 = new class_2746();
}
