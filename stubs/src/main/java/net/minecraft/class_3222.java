// Stand-in for Minecraft's ServerPlayerEntity: the server's player, dropping its selected stack.
package net.minecraft;

public class class_3222 extends class_1657 {
    public class_3222(class_3218 world) {
        super(world);
    }

    public boolean method_37413(boolean entireStack) {
        class_1661 inventory = method_31548();
        if (inventory.method_7391().method_7960()) {
            return false;
        }
        class_1799 stack = inventory.removeStack(inventory.getSelectedSlot(), entireStack ? Integer.MAX_VALUE : 1);
        return method_7329(stack, false, true) != null;
    }

    public class_1542 method_7329(class_1799 stack, boolean dropAtSelf, boolean retainOwnership) {
        return super.method_7329(stack, dropAtSelf, retainOwnership);
    }
}
