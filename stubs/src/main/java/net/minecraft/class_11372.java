// Stand-in for Minecraft's WriteView: writes a block entity's saved values into a compound, unserialized.
package net.minecraft;

import com.mojang.serialization.Codec;

public class class_11372 {
    private final class_2487 nbt;

    public class_11372(class_2487 nbt) {
        this.nbt = nbt;
    }

    public <T> void method_71468(String key, Codec<T> codec, T value) {
        nbt.put(key, value);
    }

    public void method_71465(String key, int value) {
        nbt.put(key, value);
    }
}
