// Stand-in for Minecraft's Items: the vanilla items the mod names, registered under minecraft ids.
package net.minecraft;

import java.util.function.Function;

public class class_1802 {
    public static final class_1792 field_8407 = register("book", class_1792::new, new class_1792.class_1793());
    public static final class_1792 field_8674 = register("writable_book", class_1792::new, new class_1792.class_1793().method_7889(1));
    public static final class_1792 WRITTEN_BOOK = register("written_book", class_1843::new, new class_1792.class_1793().method_7889(16));
    public static final class_1792 BUNDLE = register("bundle", class_5537::new, new class_1792.class_1793().method_7889(1).method_57349(class_9334.field_49650, class_9276.DEFAULT));

    private static class_1792 register(String path, Function<class_1792.class_1793, class_1792> factory, class_1792.class_1793 settings) {
        class_2960 id = class_2960.method_60656(path);
        return class_2378.method_10230(class_7923.field_41178, id, factory.apply(settings.method_63686(class_5321.method_29179(class_7924.field_41197, id))));
    }
}
