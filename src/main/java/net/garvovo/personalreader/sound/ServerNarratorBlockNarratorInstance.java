package net.garvovo.personalreader.sound;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.function.Consumer;

import net.garvovo.personalreader.config.Config;
import net.minecraft.class_2338;

/**
 * Playback of a narrator block on the server, and of a reader's book on the client: hands each
 * phrase to onPhrase, waits its spoken duration on a timer of its own, and runs onFinished after
 * the last one.
 */
public class ServerNarratorBlockNarratorInstance {
    private final List<String> phrases;
    private final Consumer<String> onPhrase;
    private final Runnable onFinished;
    /**
     * This is a daemon thread, so it never keeps the JVM alive. One timer belongs to each
     * instance.
     */
    private final Timer timer = new Timer("Narration", true);
    /**
     * Volatile because the timer thread writes these fields while other threads read them.
     */
    private volatile int currentPhraseIndex;
    private volatile boolean playing;

    public ServerNarratorBlockNarratorInstance(UUID uuid, class_2338 pos, List<String> phrases, Consumer<String> onPhrase, Runnable onFinished) {
        this.phrases = phrases;
        this.onPhrase = onPhrase;
        this.onFinished = onFinished;
    }

    /**
     * How long a phrase takes to speak, the one rule both narrators use: per character the space,
     * pause (,;:), end (.!?) or other duration, plus the new-line duration per occurrence of the
     * new-line string, and at least the minimum. For example "Hi, you." with the defaults is
     * 60+60+300+100+60+60+60+500 = 1200 ms.
     */
    public static long phraseDuration(String phrase) {
        long ms = 0;
        for (char c : phrase.toCharArray()) {
            // Each character counts once, including the characters of the new-line string.
            ms += c == ' ' ? Config.narrationPhraseSpaceDurationMilliseconds
                    : ",;:".indexOf(c) >= 0 ? Config.narrationPhrasePausePunctuationDurationMilliseconds
                    : ".!?".indexOf(c) >= 0 ? Config.narrationPhraseEndPunctuationDurationMilliseconds
                    : Config.narrationPhraseOtherCharacterDurationMilliseconds;
        }
        String newLine = Config.internalNarrationPhraseNewLineString;
        if (!newLine.isEmpty()) {
            // Occurrences are counted by length removed. "Go;\n up?\n" with "\n" loses 4 of 10
            // characters, so 4 / 2 = 2 new lines, which adds 800 ms.
            ms += (long) (phrase.length() - phrase.replace(newLine, "").length()) / newLine.length() * Config.narrationPhraseNewLineDurationMilliseconds;
        }
        // "Hi!" sums to 60+60+500 = 620 ms with the defaults and is raised to the 1000 ms minimum.
        return Math.max(ms, Config.narrationPhraseMinimumDurationMilliseconds);
    }

    public void play() {
        play(0);
    }

    /**
     * An instance plays once: its timer is gone after stop() or the end.
     */
    public void play(int index) {
        // A non-zero index resumes from that phrase.
        currentPhraseIndex = index;
        playing = true;
        // The first phrase is spoken on the timer thread, not on the caller's.
        schedule(index, 0);
    }

    private void schedule(int index, long delay) {
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                step(index);
            }
        }, delay);
    }

    /**
     * Synchronised with stop(), so no phrase is handed over after stop() returns.
     */
    private synchronized void step(int index) {
        if (!playing) return;
        // An empty list, or a start index at or past the end, finishes straight away.
        if (index >= phrases.size()) {
            onFinished.run();
            // Cancelling the timer from one of its own tasks is allowed. After this, a further
            // play() throws IllegalStateException.
            stop();
            return;
        }
        currentPhraseIndex = index;
        onPhrase.accept(phrases.get(index));
        // The gap before the next phrase is the duration of the phrase just spoken.
        schedule(index + 1, phraseDuration(phrases.get(index)));
    }

    public synchronized void stop() {
        playing = false;
        // Discards any pending step. This timer can never schedule again.
        timer.cancel();
    }

    public boolean isPlaying() {
        return playing;
    }

    public int getCurrentPhraseIndex() {
        return currentPhraseIndex;
    }
}
