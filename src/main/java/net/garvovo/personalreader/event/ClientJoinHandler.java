/*
 * Join listener that ModClientEvents registers for Fabric's play-connection join event; its
 * onPlayReady body is empty, so joining a game runs nothing here.
 */
package net.garvovo.personalreader.event;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_310;
import net.minecraft.class_634;

public class ClientJoinHandler implements ClientPlayConnectionEvents.Join {
    @Override
    public void onPlayReady(class_634 clientPlayNetworkHandler, PacketSender packetSender, class_310 minecraftClient) {
    }
}
