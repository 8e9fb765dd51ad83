// Stand-in for Minecraft's BundleContentsComponent: a bundle's stacks (newest first) within a weight of 64, and its builder.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_9276 {
    public static final class_9276 DEFAULT = new class_9276(List.of(), -1);
    private final List<class_1799> stacks;
    private final int selectedStackIndex;

    private class_9276(List<class_1799> stacks, int selectedStackIndex) {
        this.stacks = stacks;
        this.selectedStackIndex = selectedStackIndex;
    }

    public int size() {
        return stacks.size();
    }

    public class_1799 get(int index) {
        return stacks.get(index);
    }

    static int weight(class_1799 stack) {
        // Weight is in sixty-fourths of a bundle, so 5 pearls with a max of 16 give 5*64/16 = 20;
        // Minecraft uses exact fractions and weighs a nested bundle by its contents plus a fixed
        // extra, which this stub skips.
        return stack.method_7947() * 64 / stack.getMaxCount();
    }

    public static final class class_9277 {
        private final List<class_1799> stacks = new ArrayList<>();
        private int selectedStackIndex;

        public class_9277(class_9276 base) {
            base.stacks.forEach(stack -> stacks.add(stack.method_7972()));
            selectedStackIndex = base.selectedStackIndex;
        }

        private int maxAllowed(class_1799 stack) {
            int occupancy = stacks.stream().mapToInt(class_9276::weight).sum();
            return (64 - occupancy) * stack.getMaxCount() / 64;
        }

        public int method_57432(class_1799 stack) {
            // Unlike Minecraft, which refuses items that cannot be nested in a bundle, no such
            // check is made here.
            int moved = stack.method_7960() ? 0 : Math.min(stack.method_7947(), maxAllowed(stack));
            if (moved <= 0) {
                return 0;
            }
            class_1799 added = stack.method_46651(moved);
            for (int i = 0; i < stacks.size(); i++) {
                if (class_1799.areItemsAndComponentsEqual(stacks.get(i), stack)) {
                    added.increment(stacks.remove(i).method_7947());
                    break;
                }
            }
            stacks.add(0, added);
            stack.method_7934(moved);
            return moved;
        }

        public int method_57431(class_1735 slot, class_1657 player) {
            class_1799 stack = slot.method_7677();
            int allowed = maxAllowed(stack);
            return allowed > 0 ? method_57432(slot.takeStackRange(stack.method_7947(), allowed, player)) : 0;
        }

        public void method_64662(int index) {
            selectedStackIndex = index;
        }

        public class_1799 method_57430() {
            if (stacks.isEmpty()) {
                return null;
            }
            class_1799 removed = stacks.remove(selectedStackIndex < 0 || selectedStackIndex >= stacks.size() ? 0 : selectedStackIndex);
            selectedStackIndex = -1;
            return removed;
        }

        public class_9276 method_57435() {
            return new class_9276(List.copyOf(stacks), selectedStackIndex);
        }
    }
}
