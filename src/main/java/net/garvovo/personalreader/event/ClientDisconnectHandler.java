/*
 * Runs when the client's play connection ends. It calls clear on each narrator from
 * ObjectManager.getAllPersonal and removes it from ObjectManager by its UUID, then calls
 * ClientNarratorBlockManager.stopAll so no block narrators remain. ModClientEvents registers it.
 */
package net.garvovo.personalreader.event;

import net.garvovo.personalreader.block.narrator.ClientNarratorBlockManager;
import net.garvovo.personalreader.sound.PersonalBookReaderNarratorInstance;
import net.garvovo.personalreader.util.ObjectManager;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.class_310;
import net.minecraft.class_634;

public class ClientDisconnectHandler implements ClientPlayConnectionEvents.Disconnect {
    @Override
    public void onPlayDisconnect(class_634 clientPlayNetworkHandler, class_310 minecraftClient) {
        for (PersonalBookReaderNarratorInstance narrator : ObjectManager.getAllPersonal()) {
            narrator.clear();
            ObjectManager.removePersonal(narrator.getUuid());
        }
        ClientNarratorBlockManager.stopAll();
    }
}
