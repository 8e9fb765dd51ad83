// Stand-in for Minecraft's CreativeInventoryScreen: the creative inventory with its delete-item slot.
package net.minecraft;

public class class_481 extends class_465<class_481.class_483> {
    static final SimpleInventory INVENTORY = new SimpleInventory(45);
    private class_1735 field_2889 = new class_1735(INVENTORY, 0);
    private boolean lastClickOutsideBounds;

    public class_481(class_746 player) {
        super(new class_483(player), player.method_31548(), class_2561.method_43470(""));
    }

    public class_1735 getDeleteItemSlot() {
        return field_2889;
    }

    @Override
    protected void method_2383(class_1735 slot, int slotId, int button, class_1713 actionType) {
        lastClickOutsideBounds = slot == null;
        if (slot == field_2889 && actionType == class_1713.field_7794) {
            class_1661 inventory = field_22787.field_1724.method_31548();
            // Empties the slots only locally, while Minecraft also sends each cleared slot to the
            // server.
            for (int i = 0; i < inventory.size(); i++) inventory.setStack(i, class_1799.field_8037);
        } else {
            // Minecraft's creative screen handles many of these clicks itself, which this stub
            // skips.
            super.method_2383(slot, slotId, button, actionType);
        }
    }

    public static class class_483 extends class_1703 {
        private final class_1703 parent;

        public class_483(class_1657 player) {
            super(null, 0);
            parent = player.playerScreenHandler;
            for (int i = 0; i < 45; i++) addSlot(new class_1735(INVENTORY, i));
            for (int i = 0; i < 9; i++) addSlot(new class_1735(player.method_31548(), i));
        }

        @Override
        public class_1799 method_34255() {
            return parent.method_34255();
        }

        @Override
        public void method_34254(class_1799 stack) {
            parent.method_34254(stack);
        }
    }
}
