// Stand-in for Minecraft's BlockEntity: data at a block position, saved to and loaded from a compound.
package net.minecraft;

public abstract class class_2586 {
    private final class_2591<?> type;
    protected class_1937 field_11863;
    protected final class_2338 field_11867;
    private class_2680 cachedState;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = pos;
        this.cachedState = state;
    }

    public class_2338 method_11016() {
        return field_11867;
    }

    public class_2680 method_11010() {
        return cachedState;
    }

    public void setCachedState(class_2680 state) {
        cachedState = state;
    }

    public void method_31662(class_1937 world) {
        field_11863 = world;
    }

    public class_2591<?> method_11017() {
        return type;
    }

    /**
     * This is empty here, where Minecraft marks the chunk for saving and updates comparators.
     */
    public void method_5431() {
    }

    protected void method_11007(class_11372 view) {
    }

    protected void method_11014(class_11368 view) {
    }

    public void method_66473(class_2338 pos, class_2680 oldState) {
    }

    public class_2487 save() {
        class_2487 nbt = new class_2487();
        method_11007(new class_11372(nbt));
        return nbt;
    }

    public void load(class_2487 nbt) {
        method_11014(new class_11368(nbt));
    }
}
