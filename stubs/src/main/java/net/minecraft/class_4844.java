// Stand-in for Minecraft's Uuids: the UUID codecs (typed markers).
package net.minecraft;

import com.mojang.serialization.Codec;
import io.netty.buffer.ByteBuf;

import java.util.UUID;

public class class_4844 {
    public static final Codec<UUID> field_40825 = new Codec<>();
    public static final class_9139<ByteBuf, UUID> field_48453 = new class_9139<>();
}
