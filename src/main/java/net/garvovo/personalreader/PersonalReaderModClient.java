/*
 * Sets up the client side. It registers item-model boolean properties and routes four
 * server-to-client payload types to each payload's own handlePacket. It also maps the mod's
 * tooltip data to a contents tooltip component and registers the client event hooks.
 */
package net.garvovo.personalreader;

import net.garvovo.personalreader.component.PersonalReaderContentsTooltipComponent;
import net.garvovo.personalreader.component.PersonalReaderTooltipData;
import net.garvovo.personalreader.event.ModClientEvents;
import net.garvovo.personalreader.item.model.ModBooleanProperties;
import net.garvovo.personalreader.network.NarratorBlockPhraseS2CPacket;
import net.garvovo.personalreader.network.NarratorBlockStopS2CPacket;
import net.garvovo.personalreader.network.PersonalReaderPlayS2CPacket;
import net.garvovo.personalreader.network.PersonalReaderStopS2CPacket;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.TooltipComponentCallback;

public class PersonalReaderModClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		ModBooleanProperties.registerBooleanProperties();
		// Each receiver hands the payload and the networking context to the payload itself, so the
		// packet class decides how the client reacts.
		ClientPlayNetworking.registerGlobalReceiver(PersonalReaderPlayS2CPacket.ID, (payload, context) -> {
            payload.handlePacket(context);
        });
		ClientPlayNetworking.registerGlobalReceiver(PersonalReaderStopS2CPacket.ID, (payload, context) -> {
            payload.handlePacket(context);
        });
		ClientPlayNetworking.registerGlobalReceiver(NarratorBlockPhraseS2CPacket.ID, (payload, context) -> {
			payload.handlePacket(context);
		});
		ClientPlayNetworking.registerGlobalReceiver(NarratorBlockStopS2CPacket.ID, (payload, context) -> {
			payload.handlePacket(context);
		});

		// Returning null for any other tooltip data leaves those tooltips to other registered
		// callbacks or the default handling.
		TooltipComponentCallback.EVENT.register(data -> data instanceof PersonalReaderTooltipData d ? new PersonalReaderContentsTooltipComponent(d.contents()) : null);

		ModClientEvents.registerModClientEvents();

		ClientTickEvents.END_CLIENT_TICK.register(client -> {
		});
	}
}
