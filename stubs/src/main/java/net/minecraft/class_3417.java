// Stand-in for Minecraft's SoundEvents: the bundle sounds the reader plays.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_34376 = new class_3414(class_2960.method_60656("item.bundle.insert"));
    public static final class_3414 field_34377 = new class_3414(class_2960.method_60656("item.bundle.remove_one"));
    public static final class_3414 field_52372 = new class_3414(class_2960.method_60656("item.bundle.insert_fail"));
}
