// Stand-in for Minecraft's ItemStack: holds its item, count and components; copies share the component instances.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0, new HashMap<>());
    public static final Codec<class_1799> field_24671 = new Codec<>();
    public static final class_9139<class_9129, class_1799> field_48349 = new class_9139<>();
    private final class_1792 item;
    private final Map<class_9331<?>, Object> components;
    private int count;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this(item.asItem(), count, new HashMap<>(item.asItem().components));
    }

    private class_1799(class_1792 item, int count, Map<class_9331<?>, Object> components) {
        this.item = item;
        this.count = count;
        this.components = components;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    /**
     * An empty stack gives null here, where Minecraft's ItemStack gives air.
     */
    public class_1792 method_7909() {
        return item;
    }

    public boolean method_31574(class_1792 item) {
        return this.item == item;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public void increment(int amount) {
        count += amount;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    /**
     * This reads the item's fixed count, where Minecraft reads the stack's max size component, so
     * a per-stack size change has no effect here; an empty stack throws.
     */
    public int getMaxCount() {
        return item.maxCount;
    }

    public class_1799 split(int amount) {
        class_1799 part = method_46651(Math.min(amount, count));
        method_7934(part.count);
        return part;
    }

    public class_1799 method_60504(int amount, class_1309 entity) {
        class_1799 part = method_46651(Math.min(amount, count));
        if (!(entity instanceof class_1657 player && player.method_68878())) {
            method_7934(part.count);
        }
        return part;
    }

    public class_1799 method_7972() {
        return method_46651(count);
    }

    public class_1799 method_46651(int count) {
        return method_7960() ? field_8037 : new class_1799(item, count, new HashMap<>(components));
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<? extends T> type) {
        return (T) components.get(type);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58695(class_9331<? extends T> type, T fallback) {
        return (T) components.getOrDefault(type, fallback);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<T> type, T value) {
        return (T) components.put(type, value);
    }

    public boolean method_57826(class_9331<?> type) {
        return components.containsKey(type);
    }

    public class_9323 method_57353() {
        return new class_9323(components);
    }

    public static boolean areItemsAndComponentsEqual(class_1799 a, class_1799 b) {
        return a.item == b.item && (a.method_7960() && b.method_7960() || a.components.equals(b.components));
    }
}
