// Stand-in for Fabric API's ServerPlayNetworking: hands a registered payload straight to the client's receiver.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

public final class ServerPlayNetworking {
    public static void send(class_3222 player, class_8710 payload) {
        if (!PayloadTypeRegistry.playS2C().codecs.containsKey(payload.method_56479())) {
            throw new IllegalArgumentException("Payload type " + payload.method_56479() + " is not registered for S2C");
        }
        ClientPlayNetworking.receive(payload);
    }
}
