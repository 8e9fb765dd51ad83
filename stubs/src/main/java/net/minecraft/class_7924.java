// Stand-in for Minecraft's RegistryKeys: keys of the registries that keys here point into.
package net.minecraft;

public class class_7924 {
    private static final class_2960 ROOT = class_2960.method_60656("root");
    public static final class_5321<class_2378<class_1792>> field_41197 = new class_5321<>(ROOT, class_2960.method_60656("item"));
    public static final class_5321<class_2378<class_2248>> field_41254 = new class_5321<>(ROOT, class_2960.method_60656("block"));
    public static final class_5321<class_2378<class_1761>> ITEM_GROUP = new class_5321<>(ROOT, class_2960.method_60656("item_group"));
}
