// Stand-in for Minecraft's HopperScreenHandler: a hopper's 5 slots and the player's 36.
package net.minecraft;

public class class_1722 extends class_1703 {
    public class_1722(int syncId, class_1661 playerInventory, class_1263 inventory) {
        super(null, syncId);
        addSlots(inventory, playerInventory);
    }
}
