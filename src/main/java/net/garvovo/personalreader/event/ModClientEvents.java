/*
 * Logs a line naming the mod. It then registers a ClientDisconnectHandler on Fabric's DISCONNECT
 * event and a ClientJoinHandler on JOIN, each under its own personalreader identifier.
 */
package net.garvovo.personalreader.event;

import net.garvovo.personalreader.PersonalReaderMod;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.class_2960;

public class ModClientEvents {
    public static void registerModClientEvents() {
        PersonalReaderMod.LOGGER.info("Registering client events for " + PersonalReaderMod.MOD_ID);

        ClientPlayConnectionEvents.DISCONNECT.register(class_2960.method_60655("personalreader", "client_disconnect_handler"), new ClientDisconnectHandler());
        ClientPlayConnectionEvents.JOIN.register(class_2960.method_60655("personalreader", "client_join_handler"), new ClientJoinHandler());
    }
}
