/*
 * Tests the config file and the settings screen from ModMenuApiImpl. For the file: the defaults
 * written on first start, and how a partial file is merged on a later start. For the screen: the
 * values it shows, saving on field_24334, discarding on field_24335 or on close, and refusing to
 * save with an empty field. Each test snapshots the config file text, and restore writes it back,
 * reloads Config and puts the earlier screen back, so no test leaks file, Config or screen state.
 * The helpers find text fields inside list widgets and press buttons by their exact label object.
 */
package net.garvovo.personalreader.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.garvovo.personalreader.PersonalReaderMod;
import net.garvovo.personalreader.TestGame;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_342;
import net.minecraft.class_353;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5244;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ConfigTest {
    private final class_310 mc = class_310.method_1551();
    /**
     * The screen open when the instance was made, put back after each test.
     */
    private final class_437 before = mc.field_1755;
    /**
     * An empty screen that the settings screen must hand control back to, checked with assertSame.
     */
    private final class_437 parent = new class_437(class_2561.method_43470("Mods")) {};
    private final String file;

    /**
     * JUnit makes a new instance for each test, so each test starts the game and snapshots the
     * config file it will later restore.
     */
    ConfigTest() throws Exception {
        TestGame.start();
        file = Files.readString(TestGame.configFile());
    }

    @AfterEach
    void restore() throws Exception {
        // The file is written back before Config.load() so the reload reads the snapshot, undoing
        // both file and in-memory changes.
        Files.writeString(TestGame.configFile(), file);
        Config.load();
        mc.field_1755 = before;
    }

    private static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    /**
     * Returns the file's values in file order, as strings: the number 16 becomes "16". Tests
     * compare this list by index with the screen's fields, so the field order must match the key
     * order.
     */
    private static List<String> saved() throws Exception {
        return json(Files.readString(TestGame.configFile())).entrySet().stream().map(e -> e.getValue().getAsString()).toList();
    }

    private void open() {
        mc.method_1507(new ModMenuApiImpl().getModConfigScreenFactory().create(parent));
    }

    /**
     * Takes the first child of each row of every list widget as a text field; a row whose first
     * child is anything else fails with a ClassCastException.
     */
    private List<class_342> fields() {
        List<class_342> fields = new ArrayList<>();
        for (class_364 child : mc.field_1755.method_25396()) {
            if (child instanceof class_353 list) list.method_25396().forEach(e -> fields.add((class_342) e.method_25396().get(0)));
        }
        return fields;
    }

    private List<String> texts() {
        return fields().stream().map(class_342::method_1882).toList();
    }

    private void press(class_2561 label) {
        for (class_364 child : mc.field_1755.method_25396()) {
            // The label is matched by reference, so the screen must use that very text object.
            // When no button matches, nothing is pressed and the test's later checks fail.
            if (child instanceof class_4185 button && button.method_25369() == label) {
                button.method_25306();
                return;
            }
        }
    }

    @Test
    void firstStartWritesDefaultsAndLaterStartMergesPartialFile() throws Exception {
        // Compared as JSON objects, so key order and spacing don't matter. JsonParser reads
        // leniently, which allows the bare names and single quotes. The Java literal '\\\\n'
        // becomes the JSON '\\n', so the default newline string is a backslash followed by n.
        assertEquals(json("{narratorBlockNarrationRange:16,narrationPhraseMaxCharacterLength:100,"
                + "narrationPhraseMinimumDurationMilliseconds:1000,narrationPhraseSpaceDurationMilliseconds:100,"
                + "narrationPhrasePausePunctuationDurationMilliseconds:300,narrationPhraseEndPunctuationDurationMilliseconds:500,"
                + "narrationPhraseOtherCharacterDurationMilliseconds:60,narrationPhraseNewLineDurationMilliseconds:400,"
                + "internalNarrationPhraseNewLineString:'\\\\n'}"), json(TestGame.firstConfig));
        int minimum = Config.narrationPhraseMinimumDurationMilliseconds;
        // Reinitializing with a one-key file must take that key and keep the other values. It must
        // then rewrite the file as the snapshot with only that key changed.
        Files.writeString(TestGame.configFile(), "{\"narratorBlockNarrationRange\": 7}");
        new PersonalReaderMod().onInitialize();
        assertEquals(7, Config.narratorBlockNarrationRange);
        assertEquals(minimum, Config.narrationPhraseMinimumDurationMilliseconds);
        JsonObject whole = json(file);
        whole.addProperty("narratorBlockNarrationRange", 7);
        assertEquals(whole, json(Files.readString(TestGame.configFile())));
    }

    @Test
    void factoryShowsSavedValuesAndDoneSavesTypedOnesKeptThroughResize() throws Exception {
        List<String> expected = new ArrayList<>(saved());
        // Changed only in memory, so the screen must still show the file's value, not 99.
        Config.narratorBlockNarrationRange = 99;
        open();
        assertEquals(expected, texts());
        fields().get(0).method_1852("24");
        fields().get(8).method_1852("|");
        // The typed values must survive a resize to 400 by 300 before they are saved.
        mc.field_1755.method_25410(mc, 400, 300);
        press(class_5244.field_24334);
        assertSame(parent, mc.field_1755);
        expected.set(0, "24");
        expected.set(8, "|");
        // Only fields 0 and 8 change in the file; index 8 is the newline string, as the check on
        // Config shows.
        assertEquals(expected, saved());
        assertEquals("|", Config.internalNarrationPhraseNewLineString);
    }

    @Test
    void cancelAndClosingDropTypedValues() throws Exception {
        List<String> expected = saved();
        open();
        fields().get(0).method_1852("24");
        // field_24335 returns to parent without saving, so reopening shows the file's values
        // again.
        press(class_5244.field_24335);
        assertSame(parent, mc.field_1755);
        open();
        assertEquals(expected, texts());
        fields().get(0).method_1852("24");
        // Closing also drops unsaved Config changes.
        Config.narratorBlockNarrationRange = 99;
        // Switching straight to parent stands for closing the screen.
        mc.method_1507(parent);
        assertEquals(expected, saved());
        // Compared as text because saved() holds strings; the 99 must be reverted to the file's
        // value.
        assertEquals(expected.get(0), String.valueOf(Config.narratorBlockNarrationRange));
    }

    @Test
    void doneWithEmptyFieldKeepsScreenFileAndConfig() throws Exception {
        int range = Config.narratorBlockNarrationRange;
        open();
        class_437 screen = mc.field_1755;
        fields().get(0).method_1852("24");
        // An emptied field blocks saving altogether: the screen stays open, and neither the file
        // nor Config takes the valid 24 typed into field 0.
        fields().get(7).method_1852("");
        press(class_5244.field_24334);
        assertSame(screen, mc.field_1755);
        assertEquals(file, Files.readString(TestGame.configFile()));
        assertEquals(range, Config.narratorBlockNarrationRange);
    }
}
