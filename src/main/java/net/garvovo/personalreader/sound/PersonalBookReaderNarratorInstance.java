package net.garvovo.personalreader.sound;

import com.mojang.text2speech.Narrator;

import java.util.List;
import java.util.UUID;

import net.garvovo.personalreader.block.narrator.NarrationEntry;
import net.garvovo.personalreader.component.ModDataComponentTypes;
import net.garvovo.personalreader.component.PersonalReaderContentsComponent;
import net.garvovo.personalreader.component.PersonalReaderStatusComponent;
import net.garvovo.personalreader.util.ObjectManager;
import net.minecraft.class_1799;
import net.minecraft.class_310;

/**
 * Client-side playback of one reader's book, phrase after phrase on a timer of its own. While it
 * plays, the reader with this UUID in the player's inventory is marked as playing.
 */
public class PersonalBookReaderNarratorInstance {
    private final UUID uuid;
    private final ServerNarratorBlockNarratorInstance playback;

    public PersonalBookReaderNarratorInstance(class_1799 book, UUID uuid) {
        this.uuid = uuid;
        // A book that yields no phrases plays an empty list. That finishes at once and resets the
        // status.
        NarrationEntry entry = NarrationEntry.fromStack(book);
        // The block's playback and timing, speaking on this client.
        this.playback = new ServerNarratorBlockNarratorInstance(uuid, null, entry == null ? List.of() : entry.lines(),
                phrase -> Narrator.getNarrator().say(phrase, false, 1.0f), () -> {
                    // This runs on the timer thread; setStatus passes the change to the client
                    // thread.
                    setStatus(PersonalReaderStatusComponent.DEFAULT);
                    ObjectManager.removePersonal(uuid);
                });
    }

    public UUID getUuid() {
        return uuid;
    }

    /**
     * An instance plays once: its timer is gone after clear() or the end.
     */
    public void play() {
        // The playing status is set before the first phrase is scheduled.
        setStatus(new PersonalReaderStatusComponent(true));
        playback.play();
    }

    public void clear() {
        // Stopping before clearing matters: once stop() returns, step() can speak no further
        // phrase into the emptied queue.
        playback.stop();
        // This clears the shared narrator, which also silences narrator blocks on this client.
        Narrator.getNarrator().clear();
        setStatus(PersonalReaderStatusComponent.DEFAULT);
    }

    public static void cancel(PersonalBookReaderNarratorInstance instance) {
        instance.clear();
    }

    private void setStatus(PersonalReaderStatusComponent status) {
        class_310 client = class_310.method_1551();
        // Callers include the timer thread, so item stacks are changed on the client thread only.
        client.execute(() -> {
            // The task can run after a disconnect, when there is no player any more.
            if (client.field_1724 == null) return;
            // Every stack carrying this uuid is updated, including duplicates.
            for (class_1799 stack : client.field_1724.method_31548()) {
                PersonalReaderContentsComponent contents = stack.method_58694(ModDataComponentTypes.PERSONAL_READER_CONTENTS);
                if (contents != null && contents.getUuid().equals(uuid)) {
                    stack.method_57379(ModDataComponentTypes.PERSONAL_READER_STATUS, status);
                }
            }
        });
    }
}
