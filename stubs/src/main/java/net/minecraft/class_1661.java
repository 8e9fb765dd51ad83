// Stand-in for Minecraft's PlayerInventory: 36 main slots (0-8 the hotbar) and the off hand (36), with a selected slot.
package net.minecraft;

public class class_1661 extends SimpleInventory {
    private final class_1657 player;
    private int selectedSlot;

    public class_1661(class_1657 player) {
        super(37);
        this.player = player;
    }

    public int getSelectedSlot() {
        return selectedSlot;
    }

    public void setSelectedSlot(int slot) {
        selectedSlot = slot;
    }

    public class_1799 method_7391() {
        return method_5438(selectedSlot);
    }

    /**
     * Merges from slot 0 upward, then fills the first empty slot; Minecraft first tries the
     * selected slot and the off hand.
     */
    public boolean insertStack(class_1799 stack) {
        int count = stack.method_7947();
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < 36 && !stack.method_7960(); i++) {
                class_1799 current = method_5438(i);
                if (pass == 0 && !current.method_7960() && class_1799.areItemsAndComponentsEqual(current, stack)) {
                    int moved = Math.min(stack.method_7947(), current.getMaxCount() - current.method_7947());
                    current.increment(moved);
                    stack.method_7934(moved);
                } else if (pass == 1 && current.method_7960()) {
                    setStack(i, stack.split(stack.method_7947()));
                }
            }
        }
        return stack.method_7947() != count;
    }

    public void method_7398(class_1799 stack) {
        insertStack(stack);
        player.method_7329(stack, false, false);
    }
}
