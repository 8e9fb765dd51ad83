/*
 * Holds narration timing and range settings as public static fields and keeps them as
 * pretty-printed JSON in the Fabric config directory. load() takes each public field that the file
 * names and sets it, converting the value with Gson to the field's declared type. save() writes
 * every public field. Both methods find the fields by reflection, so a new public static field is
 * saved and loaded with no further code. Read and write failures are logged as warnings and never
 * thrown, so the current values stay in effect.
 */
package net.garvovo.personalreader.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

import net.garvovo.personalreader.PersonalReaderMod;
import net.fabricmc.loader.api.FabricLoader;

/**
 * Settings kept in personalreader.json in the config directory; every public field is saved.
 */
public class Config {
    public static int narratorBlockNarrationRange = 16;
    public static int narrationPhraseMaxCharacterLength = 100;
    public static int narrationPhraseMinimumDurationMilliseconds = 1000;
    public static int narrationPhraseSpaceDurationMilliseconds = 100;
    public static int narrationPhrasePausePunctuationDurationMilliseconds = 300;
    public static int narrationPhraseEndPunctuationDurationMilliseconds = 500;
    public static int narrationPhraseOtherCharacterDurationMilliseconds = 60;
    public static int narrationPhraseNewLineDurationMilliseconds = 400;
    /**
     * This is two characters, a backslash and an n, not a line break. phraseDuration adds the
     * new-line time for each occurrence, and an empty string turns that term off.
     */
    public static String internalNarrationPhraseNewLineString = "\\n";

    /**
     * The field is private, so getFields() skips it and it is never written to the file.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private static Path path() {
        return FabricLoader.getInstance().getConfigDir().resolve("personalreader.json");
    }

    /**
     * Fields the file lacks keep their values; a missing file changes nothing.
     */
    public static void load() {
        Path path = path();
        if (!Files.exists(path)) return;
        try (Reader reader = Files.newBufferedReader(path)) {
            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
            for (Field field : Config.class.getFields()) {
                // A value of the wrong type throws here after earlier fields were already set, so
                // a bad file can leave a mix of file values and previous values.
                if (json.has(field.getName())) field.set(null, GSON.fromJson(json.get(field.getName()), field.getType()));
            }
        } catch (Exception e) {
            PersonalReaderMod.LOGGER.warn("Could not read {}", path, e);
        }
    }

    public static void save() {
        Path path = path();
        JsonObject json = new JsonObject();
        try {
            // The whole object is built before anything is written, so a field that fails leaves
            // the file as it was.
            for (Field field : Config.class.getFields()) json.add(field.getName(), GSON.toJsonTree(field.get(null)));
            Files.writeString(path, GSON.toJson(json));
        } catch (Exception e) {
            PersonalReaderMod.LOGGER.warn("Could not write {}", path, e);
        }
    }
}
