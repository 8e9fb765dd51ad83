// Stand-in for Minecraft's PacketCodecs: the basic packet codecs (typed markers).
package net.minecraft;

import io.netty.buffer.ByteBuf;

import java.util.List;
import java.util.function.Function;

public class class_9135 {
    public static final class_9139<ByteBuf, Boolean> field_48547 = new class_9139<>();
    public static final class_9139<ByteBuf, String> field_48554 = new class_9139<>();
    public static final class_9139<ByteBuf, Integer> field_48550 = new class_9139<>();

    /**
     * The returned function ignores the element codec, which Minecraft's list codec applies to
     * each element.
     */
    public static <B extends ByteBuf, V> Function<class_9139<B, V>, class_9139<B, List<V>>> method_56363() {
        return codec -> new class_9139<>();
    }
}
