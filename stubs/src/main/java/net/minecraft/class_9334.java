// Stand-in for Minecraft's DataComponentTypes: the vanilla component types the mod reads, registered under minecraft ids.
package net.minecraft;

public class class_9334 {
    public static final class_9331<class_9302> field_49606 = register("written_book_content");
    public static final class_9331<class_9279> field_49611 = register("block_entity_data");
    public static final class_9331<class_9276> field_49650 = register("bundle_contents");

    private static <T> class_9331<T> register(String path) {
        return class_2378.method_10230(class_7923.field_49658, class_2960.method_60656(path), class_9331.<T>method_57873().method_57880());
    }
}
