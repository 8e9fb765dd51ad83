/*
 * Keeps the client-side narrator instances in a static concurrent map, one per narration UUID, and
 * updates it from phrase and stop packets. A phrase packet creates the instance the first time its
 * UUID appears and then queues the phrase. A stop packet removes that instance and halts it, and
 * stopAll halts every stored instance before emptying the map.
 */
package net.garvovo.personalreader.block.narrator;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.garvovo.personalreader.network.NarratorBlockPhraseS2CPacket;
import net.garvovo.personalreader.network.NarratorBlockStopS2CPacket;
import net.garvovo.personalreader.sound.ClientNarratorBlockNarratorInstance;
import net.minecraft.class_2338;

public class ClientNarratorBlockManager {
    private static final Map<UUID, ClientNarratorBlockNarratorInstance> activeNarrators = new ConcurrentHashMap<>();

    public static void handlePhrasePacket(NarratorBlockPhraseS2CPacket packet) {
        UUID uuid = packet.uuid();
        class_2338 pos = packet.pos();
        String phrase = packet.phrase();

        // The packet's position is used only when the UUID is new. Later packets for a known UUID
        // reuse the first instance and keep its position.
        ClientNarratorBlockNarratorInstance narrator = activeNarrators.computeIfAbsent(uuid,
                id -> new ClientNarratorBlockNarratorInstance(id, pos));

        narrator.addPhrase(phrase);
    }

    public static void handleStopPacket(NarratorBlockStopS2CPacket packet) {
        UUID uuid = packet.uuid();
        ClientNarratorBlockNarratorInstance narrator = activeNarrators.remove(uuid);
        if (narrator != null) {
            narrator.stopImmediate();
        }
    }

    public static void stopAll() {
        for (ClientNarratorBlockNarratorInstance narrator : activeNarrators.values()) {
            narrator.stopImmediate();
        }
        activeNarrators.clear();
    }
}
