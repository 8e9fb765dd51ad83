package net.garvovo.personalreader.sound;

import com.mojang.text2speech.Narrator;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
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
    private final List<String> phrases;
    private final Timer timer = new Timer("Personal book reader", true);
    private boolean playing;

    public PersonalBookReaderNarratorInstance(class_1799 book, UUID uuid) {
        this.uuid = uuid;
        NarrationEntry entry = NarrationEntry.fromStack(book);
        this.phrases = entry == null ? List.of() : entry.lines();
    }

    public UUID getUuid() {
        return uuid;
    }

    /**
     * An instance plays once: its timer is gone after clear() or the end.
     */
    public synchronized void play() {
        playing = true;
        setStatus(new PersonalReaderStatusComponent(true));
        schedule(0, 0);
    }

    private void schedule(int index, long delay) {
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                step(index);
            }
        }, delay);
    }

    private synchronized void step(int index) {
        if (!playing) return;
        if (index < phrases.size()) {
            Narrator.getNarrator().say(phrases.get(index), false, 1.0f);
            schedule(index + 1, ServerNarratorBlockNarratorInstance.phraseDuration(phrases.get(index)));
        } else {
            end();
            ObjectManager.removePersonal(this);
        }
    }

    public synchronized void clear() {
        Narrator.getNarrator().clear();
        end();
    }

    public static void cancel(PersonalBookReaderNarratorInstance instance) {
        instance.clear();
    }

    private void end() {
        playing = false;
        timer.cancel();
        setStatus(PersonalReaderStatusComponent.DEFAULT);
    }

    private void setStatus(PersonalReaderStatusComponent status) {
        class_310 client = class_310.method_1551();
        client.execute(() -> {
            // The task can run after a disconnect, when there is no player any more.
            if (client.field_1724 == null) return;
            for (class_1799 stack : client.field_1724.method_31548()) {
                PersonalReaderContentsComponent contents = stack.method_58694(ModDataComponentTypes.PERSONAL_READER_CONTENTS);
                if (contents != null && contents.getUuid().equals(uuid)) {
                    stack.method_57379(ModDataComponentTypes.PERSONAL_READER_STATUS, status);
                }
            }
        });
    }
}
