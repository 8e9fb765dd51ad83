// Stand-in for Fabric API's PayloadTypeRegistry: the payload types (id and codec) a side may send; logs each registration.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class PayloadTypeRegistry<B> {
    private static final Logger LOGGER = LoggerFactory.getLogger("PayloadTypeRegistry");
    private static final PayloadTypeRegistry<class_9129> PLAY_S2C = new PayloadTypeRegistry<>();
    final Map<class_8710.class_9154<?>, class_9139<? super B, ?>> codecs = new HashMap<>();

    public static PayloadTypeRegistry<class_9129> playS2C() {
        return PLAY_S2C;
    }

    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super B, T> codec) {
        // A repeated id silently replaces its codec here, where Fabric API throws an
        // IllegalArgumentException.
        codecs.put(id, codec);
        LOGGER.info("Registered S2C payload type {}", id);
    }
}
