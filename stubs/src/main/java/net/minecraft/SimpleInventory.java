// Stand-in for Minecraft's SimpleInventory: a fixed number of item slots.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SimpleInventory implements class_1263 {
    protected final List<class_1799> stacks;

    public SimpleInventory(int size) {
        stacks = new ArrayList<>(Collections.nCopies(size, class_1799.field_8037));
    }

    public int size() {
        return stacks.size();
    }

    public class_1799 method_5438(int slot) {
        return stacks.get(slot);
    }

    public class_1799 removeStack(int slot, int amount) {
        class_1799 part = stacks.get(slot).split(amount);
        if (stacks.get(slot).method_7960()) {
            stacks.set(slot, class_1799.field_8037);
        }
        return part.method_7960() ? class_1799.field_8037 : part;
    }

    public class_1799 removeStack(int slot) {
        return stacks.set(slot, class_1799.field_8037);
    }

    public void setStack(int slot, class_1799 stack) {
        stacks.set(slot, stack);
    }

    /**
     * Empty here; Minecraft's SimpleInventory notifies its listeners when marked dirty.
     */
    public void method_5431() {
    }
}
