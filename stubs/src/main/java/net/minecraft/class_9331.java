// Stand-in for Minecraft's ComponentType: a key for one kind of item data; its codecs are taken but not used (no serialization).
package net.minecraft;

import com.mojang.serialization.Codec;

public final class class_9331<T> {
    public static <T> Builder<T> method_57873() {
        return new Builder<>();
    }

    public static class Builder<T> {
        public Builder<T> method_57881(Codec<T> codec) {
            return this;
        }

        public Builder<T> method_57882(class_9139<? super class_9129, T> packetCodec) {
            return this;
        }

        public class_9331<T> method_57880() {
            return new class_9331<>();
        }
    }
}
