// Stand-in for Minecraft's SingleStackInventory: an inventory of one stack, with the block entity variant.
package net.minecraft;

public interface class_8181 extends class_1263 {
    class_1799 method_54079();

    void method_54077(class_1799 stack);

    class_1799 method_54078(int count);

    default int size() {
        return 1;
    }

    default class_1799 method_5438(int slot) {
        return slot == 0 ? method_54079() : class_1799.field_8037;
    }

    default class_1799 removeStack(int slot, int amount) {
        return slot == 0 ? method_54078(amount) : class_1799.field_8037;
    }

    default class_1799 removeStack(int slot) {
        return removeStack(slot, method_5444());
    }

    default void setStack(int slot, class_1799 stack) {
        if (slot == 0) {
            method_54077(stack);
        }
    }

    interface class_9210 extends class_8181 {
        class_2586 method_54080();
    }
}
