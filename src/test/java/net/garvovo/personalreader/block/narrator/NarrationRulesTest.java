/*
 * Tests how book pages are split into phrases and how long each phrase lasts. Config's fields are
 * static and shared with the other tests. The constructor therefore records every public field,
 * and restoreConfig puts the values back after each test, so tests can change caps and timings
 * freely.
 */
package net.garvovo.personalreader.block.narrator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.garvovo.personalreader.TestGame;
import net.garvovo.personalreader.config.Config;
import net.garvovo.personalreader.sound.ServerNarratorBlockNarratorInstance;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class NarrationRulesTest {
    private final Map<Field, Object> saved = new HashMap<>();

    NarrationRulesTest() throws Exception {
        for (Field field : Config.class.getFields()) saved.put(field, field.get(null));
    }

    @AfterEach
    void restoreConfig() throws Exception {
        for (Map.Entry<Field, Object> entry : saved.entrySet()) entry.getKey().set(null, entry.getValue());
    }

    private static List<String> phrases(String... pages) {
        return NarrationEntry.fromStack(TestGame.book(pages)).lines();
    }

    @Test
    void fromStackSplitsPagesIntoPhrasesWithoutEmptyOnes() {
        assertEquals(List.of("Hello world."), phrases("Hello world."));
        // A sentence end splits, and so does a blank line. The comma in "Hi, there." does not
        // split, because the phrase is under half the default cap of 100.
        assertEquals(List.of("Hi, there.", "Go", "now"), phrases("Hi, there. Go\n\nnow"));
        // An empty page adds nothing, and the formatting codes are stripped from the text.
        assertEquals(List.of("Bold end."), phrases("", "§lBold§r end."));
        // Pages of only whitespace, or a book with no content, give null rather than an empty
        // entry.
        assertNull(NarrationEntry.fromStack(TestGame.book(" ", "\n")));
        assertNull(NarrationEntry.fromStack(new class_1799(class_1802.WRITTEN_BOOK)));
        Config.narrationPhraseMaxCharacterLength = 10;
        // Over the cap the phrase so far is flushed (a chunk starting one stays whole); a comma
        // flushes past half the cap.
        assertEquals(List.of("a,", "bcdefghij."), phrases("a, bcdefghij."));
        assertEquals(List.of("Short.", "A chunk longer than ten."), phrases("Short.", "A chunk longer than ten."));
        // "abcdef," is 7 characters, past half of 10, so the comma ends the phrase.
        assertEquals(List.of("abcdef,", "gh"), phrases("abcdef, gh"));
    }

    @Test
    void phraseDurationSumsCharacterTimesAndNewLinesWithAMinimum() {
        Config.narrationPhraseSpaceDurationMilliseconds = 100;
        Config.narrationPhrasePausePunctuationDurationMilliseconds = 300;
        Config.narrationPhraseEndPunctuationDurationMilliseconds = 500;
        Config.narrationPhraseOtherCharacterDurationMilliseconds = 60;
        Config.narrationPhraseNewLineDurationMilliseconds = 400;
        Config.narrationPhraseMinimumDurationMilliseconds = 1000;
        Config.internalNarrationPhraseNewLineString = "\\n";
        assertEquals(1200, ServerNarratorBlockNarratorInstance.phraseDuration("Hi, you."));
        // "Hi!" is 60+60+500 = 620 ms, which is raised to the 1000 ms minimum.
        assertEquals(1000, ServerNarratorBlockNarratorInstance.phraseDuration("Hi!"));
        // Of the ten characters, eight plain ones at 60 ms, ";" at 300 ms and "?" at 500 ms make
        // 1280 ms. Two backslash-n occurrences at 400 ms each bring it to 2080 ms.
        assertEquals(1280 + 2 * 400, ServerNarratorBlockNarratorInstance.phraseDuration("Go;\\nup?\\n"));
        Config.internalNarrationPhraseNewLineString = "";
        // An empty new-line string skips the new-line term and leaves only the per-character sum.
        assertEquals(1280, ServerNarratorBlockNarratorInstance.phraseDuration("Go;\\nup?\\n"));
    }
}
