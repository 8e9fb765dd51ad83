// Stand-in for Minecraft's PlayerScreenHandler: the player's own 36 slots (main 0-26, hotbar 27-35) and off hand (36).
package net.minecraft;

public class class_1723 extends class_1703 {
    public class_1723(class_1661 inventory) {
        super(null, 0);
        addSlots(new SimpleInventory(0), inventory);
        addSlot(new class_1735(inventory, 36));
    }

    public class_1799 quickMove(class_1657 player, int index) {
        return index < 27 ? moveStack(index, 27, 36, false) : moveStack(index, 0, 27, false);
    }
}
