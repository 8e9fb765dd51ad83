// Stand-in for Minecraft's BlockPos: an integer block position.
package net.minecraft;

import io.netty.buffer.ByteBuf;

public record class_2338(int x, int y, int z) {
    public static final class_9139<ByteBuf, class_2338> field_48404 = new class_9139<>();

    public int method_10263() {
        return x;
    }

    public int method_10264() {
        return y;
    }

    public int method_10260() {
        return z;
    }
}
