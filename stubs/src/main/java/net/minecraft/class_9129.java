// Stand-in for Minecraft's RegistryByteBuf: the buffer type game packets are written to.
package net.minecraft;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.WrappedByteBuf;

public class class_9129 extends WrappedByteBuf {
    /**
     * Carries no registry manager, unlike Minecraft's.
     */
    public class_9129(ByteBuf buf) {
        super(buf);
    }
}
