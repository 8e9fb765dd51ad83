// Stand-in for Minecraft's Registry: values by id; logs what mods register.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class class_2378<T> {
    private static final Logger LOGGER = LoggerFactory.getLogger("Registries");
    private final class_2960 id;
    private final Map<class_2960, T> values = new HashMap<>();

    public class_2378(class_2960 id) {
        this.id = id;
    }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        // A repeated id silently replaces the earlier value, where Minecraft's registry rejects a
        // duplicate key.
        registry.values.put(id, value);
        if (!id.namespace().equals("minecraft")) {
            LOGGER.info("Registered {} in {}", id, registry.id);
        }
        return value;
    }

    public T get(class_2960 id) {
        return values.get(id);
    }
}
