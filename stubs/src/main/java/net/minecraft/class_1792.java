// Stand-in for Minecraft's Item: default components, max count and translation key from its settings; the game's hooks pass.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class class_1792 implements class_1935 {
    final Map<class_9331<?>, Object> components;
    final int maxCount;
    private final String translationKey;

    public class_1792(class_1793 settings) {
        components = settings.components;
        maxCount = settings.maxCount;
        class_2960 id = settings.key.value();
        translationKey = (settings.blockPrefixed ? "block." : "item.") + id.namespace() + "." + id.path();
    }

    public class_1792 asItem() {
        return this;
    }

    public class_2561 getName() {
        return class_2561.method_43471(translationKey);
    }

    public boolean method_31565(class_1799 stack, class_1735 slot, class_5536 clickType, class_1657 player) {
        return false;
    }

    public boolean method_31566(class_1799 stack, class_1799 otherStack, class_1735 slot, class_5536 clickType, class_1657 player, class_5630 cursorStackReference) {
        return false;
    }

    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1269.field_5811;
    }

    public Optional<class_5632> method_32346(class_1799 stack) {
        return Optional.empty();
    }

    public static class class_1793 {
        private final Map<class_9331<?>, Object> components = new HashMap<>();
        private int maxCount = 64;
        private class_5321<class_1792> key;
        private boolean blockPrefixed;

        /**
         * Minecraft's settings store this as the stack's max size component, but this stub keeps
         * it in a separate field, so stacks carry no such component.
         */
        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public <T> class_1793 method_57349(class_9331<T> type, T value) {
            components.put(type, value);
            return this;
        }

        public class_1793 method_63686(class_5321<class_1792> key) {
            this.key = key;
            return this;
        }

        public class_1793 method_63685() {
            blockPrefixed = true;
            return this;
        }
    }
}
