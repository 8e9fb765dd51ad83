// Stand-in for Fabric API's ServerPlayNetworking: hands a registered payload to the client's receiver when it is sent to the client's own player; a payload for any other player goes nowhere.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_746;
import net.minecraft.class_8710;

public final class ServerPlayNetworking {
    public static void send(class_3222 player, class_8710 payload) {
        if (!PayloadTypeRegistry.playS2C().codecs.containsKey(payload.method_56479())) {
            throw new IllegalArgumentException("Payload type " + payload.method_56479() + " is not registered for S2C");
        }
        // Delivered at once, and only to the local player; Fabric API sends it over the network.
        class_746 own = class_310.method_1551().field_1724;
        if (own != null && own.method_5667().equals(player.method_5667())) {
            ClientPlayNetworking.receive(payload);
        }
    }
}
