// Stand-in for Minecraft's Registries: the registries the mod adds to.
package net.minecraft;

public class class_7923 {
    /**
     * Only four registries here; Minecraft's Registries holds many more.
     */
    public static final class_2378<class_2248> field_41175 = new class_2378<>(class_2960.method_60656("block"));
    public static final class_2378<class_1792> field_41178 = new class_2378<>(class_2960.method_60656("item"));
    public static final class_2378<class_2591<?>> field_41181 = new class_2378<>(class_2960.method_60656("block_entity_type"));
    public static final class_2378<class_9331<?>> field_49658 = new class_2378<>(class_2960.method_60656("data_component_type"));
}
