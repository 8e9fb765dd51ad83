// Stand-in for Minecraft's Slot: one inventory slot of a screen handler.
package net.minecraft;

public class class_1735 {
    public final class_1263 field_7871;
    private final int index;

    public class_1735(class_1263 inventory, int index) {
        this.field_7871 = inventory;
        this.index = index;
    }

    /**
     * Unlike Minecraft's slot, this removes items without checking whether the player may take
     * them and without calling the slot's on-take hook.
     */
    public class_1799 method_7677() {
        return field_7871.method_5438(index);
    }

    public void method_53512(class_1799 stack) {
        field_7871.setStack(index, stack);
        field_7871.method_5431();
    }

    public boolean method_7680(class_1799 stack) {
        return true;
    }

    public boolean method_32754(class_1657 player) {
        return true;
    }

    public int getMaxItemCount(class_1799 stack) {
        return Math.min(field_7871.method_5444(), stack.getMaxCount());
    }

    public class_1799 takeStackRange(int min, int max, class_1657 player) {
        class_1799 taken = field_7871.removeStack(index, Math.min(min, max));
        field_7871.method_5431();
        return taken;
    }

    public class_1799 insertStack(class_1799 stack, int count) {
        class_1799 current = method_7677();
        if (stack.method_7960() || !method_7680(stack) || !current.method_7960() && !class_1799.areItemsAndComponentsEqual(current, stack)) {
            return stack;
        }
        int moved = Math.min(Math.min(count, stack.method_7947()), getMaxItemCount(stack) - current.method_7947());
        if (moved > 0) {
            if (current.method_7960()) {
                method_53512(stack.split(moved));
            } else {
                stack.method_7934(moved);
                current.increment(moved);
                method_53512(current);
            }
        }
        return stack.method_7960() ? class_1799.field_8037 : stack;
    }
}
