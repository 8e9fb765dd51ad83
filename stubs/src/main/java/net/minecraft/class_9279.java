// Stand-in for Minecraft's NbtComponent: an item's custom NBT compound, handed out as a copy.
package net.minecraft;

public record class_9279(class_2487 nbt) {
    public static final class_9279 field_49302 = new class_9279(new class_2487());

    public static class_9279 of(class_2487 nbt) {
        return new class_9279(nbt.copy());
    }

    public class_2487 method_57461() {
        return nbt.copy();
    }
}
