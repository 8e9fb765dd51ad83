// Stand-in for Minecraft's Inventory: numbered item slots, iterable over their stacks.
package net.minecraft;

import java.util.Iterator;
import java.util.stream.IntStream;

public interface class_1263 extends Iterable<class_1799> {
    int size();

    class_1799 method_5438(int slot);

    class_1799 removeStack(int slot, int amount);

    class_1799 removeStack(int slot);

    void setStack(int slot, class_1799 stack);

    void method_5431();

    default int method_5444() {
        return 99;
    }

    default boolean method_5437(int slot, class_1799 stack) {
        return true;
    }

    default boolean method_49104(class_1263 hopperInventory, int slot, class_1799 stack) {
        return true;
    }

    default Iterator<class_1799> iterator() {
        return IntStream.range(0, size()).mapToObj(this::method_5438).iterator();
    }
}
