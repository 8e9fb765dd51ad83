// Stand-in for Minecraft's AbstractBlock: block hooks with their defaults, settings and the block state base.
package net.minecraft;

import com.mojang.serialization.MapCodec;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public abstract class class_4970 {
    /**
     * The settings are ignored here, and every settings method below returns itself without
     * storing its argument, unlike Minecraft.
     */
    public class_4970(class_2251 settings) {
    }

    protected abstract MapCodec<? extends class_2248> method_53969();

    public static <B extends class_2248> MapCodec<B> method_54094(Function<class_2251, B> blockFromSettings) {
        // Returns an empty codec and never calls the factory, unlike Minecraft, which builds a
        // codec from it.
        return new MapCodec<>();
    }

    protected class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return class_1269.field_52423;
    }

    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    protected boolean method_9506(class_2680 state) {
        return false;
    }

    protected int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        return 0;
    }

    protected int method_9603(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        return 0;
    }

    protected boolean method_9498(class_2680 state) {
        return false;
    }

    protected int method_9572(class_2680 state, class_1937 world, class_2338 pos, class_2350 direction) {
        return 0;
    }

    protected void method_66388(class_2680 state, class_3218 world, class_2338 pos, boolean moved) {
    }

    public static class class_2251 {
        public static class_2251 method_9637() {
            return new class_2251();
        }

        public class_2251 method_31710(class_3620 color) {
            return this;
        }

        public class_2251 method_51368(class_2766 instrument) {
            return this;
        }

        public class_2251 method_9629(float hardness, float resistance) {
            return this;
        }

        public class_2251 method_9626(class_2498 soundGroup) {
            return this;
        }

        public class_2251 method_50013() {
            return this;
        }

        public class_2251 method_63500(class_5321<class_2248> key) {
            return this;
        }
    }

    public abstract static class class_4971 {
        private final class_2248 block;
        private final Map<class_2769<?>, Comparable<?>> entries;

        protected class_4971(class_2248 block, Map<class_2769<?>, Comparable<?>> entries) {
            this.block = block;
            this.entries = entries;
        }

        private class_2680 self() {
            return (class_2680) this;
        }

        public class_2248 method_26204() {
            return block;
        }

        @SuppressWarnings("unchecked")
        public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
            // An absent property gives null here, unlike Minecraft, which throws
            // IllegalArgumentException.
            return (T) entries.get(property);
        }

        public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
            // Nothing checks that the state has this property, while Minecraft throws
            // IllegalArgumentException for one it lacks.
            Map<class_2769<?>, Comparable<?>> changed = new HashMap<>(entries);
            changed.put(property, value);
            return block.field_10647.get(changed);
        }

        public class_1269 method_55780(class_1799 stack, class_1937 world, class_1657 player, class_1268 hand, class_3965 hit) {
            return block.method_55765(stack, self(), world, hit.pos(), player, hand, hit);
        }

        public class_1269 method_55781(class_1937 world, class_1657 player, class_3965 hit) {
            return block.method_55766(self(), world, hit.pos(), player, hit);
        }

        public int method_26195(class_1922 world, class_2338 pos, class_2350 direction) {
            return block.method_9524(self(), world, pos, direction);
        }

        public int method_26203(class_1922 world, class_2338 pos, class_2350 direction) {
            return block.method_9603(self(), world, pos, direction);
        }

        public int method_26176(class_1937 world, class_2338 pos, class_2350 direction) {
            return block.method_9572(self(), world, pos, direction);
        }
    }
}
