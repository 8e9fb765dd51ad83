package net.garvovo.personalreader.sound;

import com.mojang.text2speech.Narrator;

import java.util.UUID;

import net.minecraft.class_2338;

/**
 * Client side of a narrator block: speaks each phrase the server sends as it arrives.
 */
public class ClientNarratorBlockNarratorInstance {
    public ClientNarratorBlockNarratorInstance(UUID uuid, class_2338 pos) {
    }

    public void addPhrase(String phrase) {
        // false queues the phrase behind any speech already playing instead of cutting it off.
        Narrator.getNarrator().say(phrase, false, 1.0f);
    }

    public void stopImmediate() {
        // This clears the shared narrator, so every queued phrase on this client is dropped, not
        // only this block's.
        Narrator.getNarrator().clear();
    }
}
