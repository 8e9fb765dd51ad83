// Stand-in for Minecraft's PlayerEntity: inventory, open screen handler, creative flag, item drops and block use.
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661(this);
    public final class_1723 playerScreenHandler = new class_1723(inventory);
    public class_1703 field_7512 = playerScreenHandler;
    private boolean creative;

    protected class_1657(class_1937 world) {
        super(world);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1799 method_6047() {
        return inventory.method_7391();
    }

    public class_1799 method_6079() {
        return inventory.method_5438(36);
    }

    public void method_7259(class_3445<?> stat) {
    }

    public boolean method_68878() {
        return creative;
    }

    public void setCreative(boolean creative) {
        this.creative = creative;
    }

    /**
     * Both flags are ignored; Minecraft uses them for throw direction and the item's thrower.
     */
    public class_1542 method_7329(class_1799 stack, boolean dropAtSelf, boolean retainOwnership) {
        if (stack.method_7960()) {
            return null;
        }
        class_1542 entity = new class_1542(method_73183(), getX(), getY() + 1.32, getZ(), stack);
        entity.method_6988();
        method_73183().method_8649(entity);
        return entity;
    }

    public class_1269 interactBlock(class_1268 hand, class_3965 hit) {
        class_1799 stack = hand == class_1268.field_5810 ? method_6079() : method_6047();
        class_2680 state = method_73183().method_8320(hit.pos());
        class_1269 result = state.method_55780(stack, method_73183(), this, hand, hit);
        // No sneak check or fallback to the held item's block use, unlike Minecraft.
        return result == class_1269.field_52423 && hand != class_1268.field_5810 ? state.method_55781(method_73183(), this, hit) : result;
    }
}
