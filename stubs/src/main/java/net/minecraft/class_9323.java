// Stand-in for Minecraft's ComponentMap: a read view of a stack's components by type.
package net.minecraft;

import java.util.Map;

public record class_9323(Map<class_9331<?>, Object> map) {
    @SuppressWarnings("unchecked")
    public <T> T method_58695(class_9331<? extends T> type, T fallback) {
        return (T) map.getOrDefault(type, fallback);
    }
}
