// Stand-in for Minecraft's ScreenHandler: slots, a cursor stack, slot clicks, shift-click moves and item insertion.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
    private final class_3917<?> field_17493;
    public final List<class_1735> field_7761 = new ArrayList<>();
    private class_1799 cursorStack = class_1799.field_8037;

    protected class_1703(class_3917<?> type, int syncId) {
        this.field_17493 = type;
    }

    public static class_1703 genericContainer(int syncId, class_1661 playerInventory, class_1263 inventory) {
        class_1703 handler = new class_1703(inventory.size() == 54 ? class_3917.field_17327 : class_3917.field_17326, syncId) {
        };
        handler.addSlots(inventory, playerInventory);
        return handler;
    }

    protected void addSlots(class_1263 inventory, class_1661 playerInventory) {
        for (int i = 0; i < inventory.size(); i++) {
            addSlot(new class_1735(inventory, i));
        }
        for (int i = 0; i < 36; i++) {
            addSlot(new class_1735(playerInventory, (i + 9) % 36));
        }
    }

    protected class_1735 addSlot(class_1735 slot) {
        field_7761.add(slot);
        return slot;
    }

    public class_1799 method_34255() {
        return cursorStack;
    }

    public void method_34254(class_1799 stack) {
        cursorStack = stack;
    }

    /**
     * Empty here; Minecraft's handler sends content updates.
     */
    public void method_7609(class_1263 inventory) {
    }

    public class_1799 quickMove(class_1657 player, int index) {
        int containerSize = field_7761.size() - 36;
        return index < containerSize ? moveStack(index, containerSize, field_7761.size(), true) : moveStack(index, 0, containerSize, false);
    }

    protected class_1799 moveStack(int index, int startIndex, int endIndex, boolean fromLast) {
        class_1735 slot = field_7761.get(index);
        class_1799 stack = slot.method_7677();
        class_1799 original = stack.method_7972();
        if (stack.method_7960() || !method_7616(stack, startIndex, endIndex, fromLast)) {
            return class_1799.field_8037;
        }
        slot.method_53512(stack.method_7960() ? class_1799.field_8037 : stack);
        return original;
    }

    protected boolean method_7616(class_1799 stack, int startIndex, int endIndex, boolean fromLast) {
        int count = stack.method_7947();
        for (int pass = 0; pass < 2; pass++) {
            for (int i = fromLast ? endIndex - 1 : startIndex; !stack.method_7960() && (fromLast ? i >= startIndex : i < endIndex); i += fromLast ? -1 : 1) {
                class_1735 slot = field_7761.get(i);
                if (slot.method_7677().method_7960() == (pass == 1)) {
                    slot.insertStack(stack, stack.method_7947());
                }
            }
        }
        return stack.method_7947() != count;
    }

    public void onSlotClick(int slotIndex, int button, class_1713 actionType, class_1657 player) {
        method_30010(slotIndex, button, actionType, player);
    }

    /**
     * Only pickup, quick-move and throw clicks act here; Minecraft also handles swap, clone,
     * pick-up-all and drag (quick craft) clicks, which this ignores.
     */
    private void method_30010(int slotIndex, int button, class_1713 actionType, class_1657 player) {
        class_5536 clickType = button == 0 ? class_5536.field_27013 : class_5536.field_27014;
        if (actionType == class_1713.PICKUP && slotIndex == -999) {
            if (!method_34255().method_7960()) {
                player.method_7329(clickType == class_5536.field_27013 ? method_34255() : method_34255().split(1), true, false);
                if (clickType == class_5536.field_27013) {
                    method_34254(class_1799.field_8037);
                }
            }
        } else if (actionType == class_1713.PICKUP) {
            class_1735 slot = field_7761.get(slotIndex);
            class_1799 slotStack = slot.method_7677();
            class_1799 cursor = method_34255();
            class_5630 cursorReference = class_5630.of(this::method_34254);
            if (!cursor.method_7960() && cursor.method_7909().method_31565(cursor, slot, clickType, player)
                    || !slotStack.method_7960() && slotStack.method_7909().method_31566(slotStack, cursor, slot, clickType, player, cursorReference)) {
                return;
            }
            boolean left = clickType == class_5536.field_27013;
            if (slotStack.method_7960()) {
                method_34254(slot.insertStack(cursor, left ? cursor.method_7947() : 1));
            } else if (cursor.method_7960()) {
                method_34254(slot.takeStackRange(left ? slotStack.method_7947() : (slotStack.method_7947() + 1) / 2, Integer.MAX_VALUE, player));
            } else if (class_1799.areItemsAndComponentsEqual(slotStack, cursor)) {
                method_34254(slot.insertStack(cursor, left ? cursor.method_7947() : 1));
            } else if (slot.method_7680(cursor) && cursor.method_7947() <= slot.getMaxItemCount(cursor)) {
                slot.method_53512(cursor);
                method_34254(slotStack);
            }
        } else if (actionType == class_1713.field_7794 && slotIndex >= 0) {
            // Called once; Minecraft repeats the move while the slot still holds the same item.
            quickMove(player, slotIndex);
        } else if (actionType == class_1713.THROW && slotIndex >= 0 && method_34255().method_7960()) {
            class_1735 slot = field_7761.get(slotIndex);
            player.method_7329(slot.takeStackRange(button == 0 ? 1 : slot.method_7677().method_7947(), Integer.MAX_VALUE, player), true, false);
        }
    }
}
