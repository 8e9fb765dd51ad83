// Stand-in for Minecraft's HandledScreen: a screen over a screen handler that hands slot clicks to it.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
    protected final T handler;

    public class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.handler = handler;
    }

    /**
     * Calls the handler directly; Minecraft goes through the client's interaction manager.
     */
    protected void method_2383(class_1735 slot, int slotId, int button, class_1713 actionType) {
        handler.onSlotClick(slotId, button, actionType, field_22787.field_1724);
    }

    public void clickSlot(class_1735 slot, int slotId, int button, class_1713 actionType) {
        method_2383(slot, slotId, button, actionType);
    }

    public T getScreenHandler() {
        return handler;
    }
}
