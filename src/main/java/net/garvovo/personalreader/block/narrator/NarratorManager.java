/*
 * Runs one narrator block's server-side narration. It owns the current instance and the set of
 * players who receive its phrase and stop packets. startNarration and restoreState both stop any
 * running narration, gather players within range of the block centre, and start a new instance
 * whose callbacks send phrases and stop notices to those players. tick finds a finished narration
 * and notifies the block entity.
 */
package net.garvovo.personalreader.block.narrator;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.garvovo.personalreader.block.entity.custom.NarratorBlockEntity;
import net.garvovo.personalreader.config.Config;
import net.garvovo.personalreader.network.NarratorBlockPhraseS2CPacket;
import net.garvovo.personalreader.network.NarratorBlockStopS2CPacket;
import net.garvovo.personalreader.sound.ServerNarratorBlockNarratorInstance;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class NarratorManager {
    /**
     * Derived from pos alone, so it is the same for a given block every time. It is also the key
     * under which the client manager stores this block's narrator.
     */
    private final UUID uuid;
    private final class_2338 pos;
    private final Set<class_3222> listeners = new HashSet<>();
    private ServerNarratorBlockNarratorInstance instance;

    public NarratorManager(class_2338 pos) {
        this.pos = pos;
        this.uuid = getPersistentBlockUUID(pos);
    }

    public ServerNarratorBlockNarratorInstance getInstance() {
        return this.instance;
    }

    /**
     * Starts narration from the beginning.
     */
    public void startNarration(List<String> phrases, class_3218 world) {
        stopNarration();

        for (class_3222 player : world.method_18456()) {
            // Distances are compared squared, so no square root is needed. With a range of 16, a
            // player 10 blocks away gives 100, which is within 256. Players are gathered only
            // here, so anyone who comes into range later is not added by this method.
            if (player.method_5649(pos.method_10263()+0.5, pos.method_10264()+0.5, pos.method_10260()+0.5) <= Config.narratorBlockNarrationRange * Config.narratorBlockNarrationRange) {
                addListener(player);
            }
        }

        // The instance is assigned before play() runs, so phrase callbacks fired during play()
        // already find it in sendPhraseToPlayers.
        instance = new ServerNarratorBlockNarratorInstance(
                uuid,
                pos,
                phrases,
                phrase -> sendPhraseToPlayers(phrase),
                this::sendStopToPlayers
        );
        instance.play();
    }

    /**
     * Stops narration immediately.
     */
    public void stopNarration() {
        // Listeners are told and then cleared, so players kept from an earlier narration get no
        // later packets.
        if (instance != null) {
            instance.stop();
            sendStopToPlayers();
            instance = null;
        }
        synchronized (this) {
            listeners.clear();
        }
    }

    public synchronized void addListener(class_3222 player) {
        listeners.add(player);
    }

    public synchronized void removeListener(class_3222 player) {
        // The stop packet goes to the player even if they were not a listener.
        listeners.remove(player);
        sendStopToPlayer(player); // Notify that it stopped
    }

    public synchronized boolean hasListener(class_3222 player) {
        return listeners.contains(player);
    }

    /**
     * Restore narration state from persistent storage at a specific phrase.
     */
    public void restoreState(@Nullable NarrationEntry narration, int index, class_1937 world) {
        // A null or empty narration returns before stopNarration, leaving any current narration
        // and its listeners as they were.
        if (narration == null || narration.lines().isEmpty()) {
            return;
        }

        stopNarration();

        // Create a new instance with all phrases
        instance = new ServerNarratorBlockNarratorInstance(
                uuid,
                pos,
                narration.lines(), // Full phrase list
                phrase -> sendPhraseToPlayers(phrase),
                this::sendStopToPlayers
        );

        // For any other world type no listeners are gathered, so the instance plays to nobody.
        if (world instanceof class_3218 serverWorld) {
            for (class_3222 player : serverWorld.method_18456()) {
                if (player.method_5649(pos.method_10263()+0.5, pos.method_10264()+0.5, pos.method_10260()+0.5) <= Config.narratorBlockNarrationRange * Config.narratorBlockNarrationRange) {
                    addListener(player);
                }
            }
        }

        // Start playing from the saved index once the listeners are in, so they hear that phrase
        instance.play(index);
    }

    /** Sends a phrase packet to all listeners */
    private synchronized void sendPhraseToPlayers(String phrase) {
        if (instance == null) return;
        // The index is read from the instance at send time. Each packet carries whatever index the
        // instance reports when its callback fires.
        int idx = instance.getCurrentPhraseIndex();

        NarratorBlockPhraseS2CPacket packet =
                new NarratorBlockPhraseS2CPacket(uuid, pos, idx, phrase);

        // This method is synchronized with addListener, removeListener and the clear in
        // stopNarration, so the HashSet cannot change while this loop runs.
        for (class_3222 player : listeners) ServerPlayNetworking.send(player, packet);
    }

    /** Sends a stop packet to all listeners */
    private synchronized void sendStopToPlayers() {
        NarratorBlockStopS2CPacket packet = new NarratorBlockStopS2CPacket(uuid, pos);
        for (class_3222 player : listeners) ServerPlayNetworking.send(player, packet);
    }

    private void sendStopToPlayer(class_3222 player) {
        NarratorBlockStopS2CPacket packet = new NarratorBlockStopS2CPacket(uuid, pos);
        ServerPlayNetworking.send(player, packet);
    }


    /**
     * Notifies the block entity once narration has finished, otherwise emits note particles once per second.
     */
    public void tick(class_3218 world) {
        // Only a narration that ends by itself reaches the block entity. stopNarration nulls the
        // instance first, so a manual stop never calls onNarrationFinished. Nulling the instance
        // here makes the notice fire only once.
        if (instance != null && !instance.isPlaying()) {
            class_2586 blockEntity = world.method_8321(pos);
            if (blockEntity instanceof NarratorBlockEntity narrator) {
                narrator.onNarrationFinished();
            }
            instance = null;
        } else if (instance != null) {
            if (hasSecondPassed(world)) spawnNoteParticles(world, pos);
        }
    }

    // Lightweight helper for active narration
    public boolean isPlaying() {
        return instance != null && instance.isPlaying();
    }

    private boolean hasSecondPassed(class_3218 world) {
        // True on each tick where world.method_8510() is a multiple of 20, such as 40 or 60.
        return world.method_8510() % 20 == 0;
    }

    private static void spawnNoteParticles(class_1936 world, class_2338 pos) {
        if (world instanceof class_3218 serverWorld) {
            class_5819 random = world.method_8409();
            float noteValue = random.method_43057(); // 0.0 to 1.0
            double spread = 0.05;

            double centerX = pos.method_10263() + 0.5;
            double centerY = pos.method_10264() + 0.5;
            double centerZ = pos.method_10260() + 0.5;

            // An offset of 0.65 from the centre puts each point 0.15 outside a block face, one on
            // each horizontal side. All four points share one random noteValue per call.
            double offset = 0.65;

            class_243[] positions = new class_243[]{
                    new class_243(centerX + offset, centerY, centerZ), // east
                    new class_243(centerX - offset, centerY, centerZ), // west
                    new class_243(centerX, centerY, centerZ + offset), // south
                    new class_243(centerX, centerY, centerZ - offset)  // north
            };

            for (class_243 p : positions) {
                serverWorld.method_65096(class_2398.field_11224, p.field_1352, p.field_1351, p.field_1350, 1, spread, spread, spread, noteValue);
            }
        }
    }


    public static UUID getPersistentBlockUUID(class_2338 pos) {
        // Packs the three coordinates as unsigned 32-bit values: y in the high half, and x and z
        // in the low half. For (1, 64, -1) this gives most 0x40 and least 0x00000001FFFFFFFF.
        // Distinct positions therefore give distinct UUIDs.
        long most = pos.method_10264() & 0xFFFFFFFFL;
        long least = ((pos.method_10263() & 0xFFFFFFFFL) << 32) | (pos.method_10260() & 0xFFFFFFFFL);
        return new UUID(most, least);
    }
}
