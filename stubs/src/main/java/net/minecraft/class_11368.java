// Stand-in for Minecraft's ReadView: reads a block entity's saved values back from a compound.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.Optional;

public class class_11368 {
    private final class_2487 nbt;

    public class_11368(class_2487 nbt) {
        this.nbt = nbt;
    }

    @SuppressWarnings("unchecked")
    public <T> Optional<T> method_71426(String key, Codec<T> codec) {
        // The codec is ignored and the stored object is returned as is, where Minecraft decodes
        // it.
        return Optional.ofNullable((T) nbt.get(key));
    }

    public int method_71424(String key, int fallback) {
        return nbt.get(key) instanceof Integer value ? value : fallback;
    }
}
