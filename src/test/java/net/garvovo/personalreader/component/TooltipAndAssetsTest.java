/*
 * Checks the reader's tooltip layout and text, that every literal key passed to method_43471 or
 * method_43479 in the main sources resolves to text other than itself, where the reader and
 * narrator sit in item groups, and that the reader's item model switches on registered properties.
 * The tooltip helper renders into a recording context, checks each drawing's bounds, and returns
 * the drawings as one string: text as it is, anything else as its width in brackets. Every test
 * relies on TestGame.start() having run once before it.
 */
package net.garvovo.personalreader.component;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;
import java.util.UUID;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.garvovo.personalreader.TestGame;
import net.garvovo.personalreader.block.ModBlocks;
import net.garvovo.personalreader.item.ModItems;
import net.minecraft.class_10459;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1935;
import net.minecraft.class_2246;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_5321;
import net.minecraft.class_5684;
import net.minecraft.class_7706;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TooltipAndAssetsTest {
    @BeforeAll
    static void start() throws Exception {
        TestGame.start();
    }

    // Draws at x 4 in a 120 px wide tooltip, so the 108 px content is centred at 10..118.
    private static String tooltip(class_1799 reader) {
        class_327 font = new class_327();
        // orElseThrow fails the test here if the reader offers no tooltip data.
        class_5684 tip = class_5684.of(reader.method_7909().method_32346(reader).orElseThrow());
        int height = tip.method_32661(font);
        // Pins the width that the bounds check below assumes.
        assertEquals(108, tip.method_32664(font));
        class_332 context = new class_332();
        tip.method_32666(font, 4, 20, 120, height, context);
        // bottom is the lowest drawn edge, measured from the top at y 20.
        int bottom = 0;
        StringJoiner drawn = new StringJoiner(" ");
        for (class_332.Drawn d : context.drawn) {
            // Every drawing must stay inside 10..118 and start no higher than the top edge.
            assertTrue(d.x() >= 10 && d.x() + d.width() <= 118 && d.y() >= 20, d.toString());
            bottom = Math.max(bottom, d.y() + d.height() - 20);
            // Non-text drawings appear by width only, for example "[108]".
            drawn.add(d.kind().equals("text") ? d.value() : "[" + d.width() + "]");
        }
        // The reported height must cover every drawing yet leave at most 8 px empty below it: a
        // height of 40 accepts a bottom of 32 to 40.
        assertTrue(bottom <= height && bottom > height - 9);
        class_332.Drawn label = context.drawn.get(context.drawn.size() - 1);
        // The last drawing is the Empty or Full text, as the expected strings show. It must be
        // centred on the tooltip's middle, 4 + 120 / 2 = 64, with its half width rounded down.
        assertEquals(64, label.x() + label.width() / 2);
        return drawn.toString();
    }

    @Test
    void tooltipShowsEmptyReaderAndHeldBook() {
        class_1799 reader = new class_1799(ModItems.PERSONAL_BOOK_READER);
        // An empty reader draws a zero-width drawing before the 108 px one.
        assertEquals("Left-click a written book onto the reader to put it in. [0] [108] Empty", tooltip(reader));
        reader.method_57379(ModDataComponentTypes.PERSONAL_READER_CONTENTS, new PersonalReaderContentsComponent(TestGame.book("Hi."), UUID.randomUUID()));
        // With a book, the first drawing grows to 106 px, and the book's title and author line
        // comes before it.
        assertEquals("Use to listen, sneak and use to stop, right-click in the inventory to take the book out. Tides by Ann [106] [108] Full", tooltip(reader));
    }

    @Test
    void everyKeyTheCodeUsesHasEnglishText() throws Exception {
        List<String> keys = new ArrayList<>();
        // Only a string literal as the first argument matches, so keys built at runtime or held in
        // variables are not collected; method_43471("a.b") yields a.b.
        Pattern key = Pattern.compile("method_4347[19]\\(\"([^\"]+)\"");
        try (Stream<Path> files = Files.walk(Path.of("src/main/java"))) {
            // The Iterable cast lets a plain for loop walk the stream, so the IOException from
            // readString can propagate, which a forEach lambda could not throw.
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                key.matcher(Files.readString(file)).results().forEach(r -> keys.add(r.group(1)));
            }
        }
        // Without this check, a wrong working directory would find no keys and the loop below
        // would pass vacuously.
        assertTrue(keys.size() > 10);
        for (String k : keys) {
            // A result equal to the key counts as missing text.
            assertNotEquals(k, class_2561.method_43471(k).getString());
        }
        assertEquals("Personal Book Reader", ModItems.PERSONAL_BOOK_READER.getName().getString());
        assertEquals("Narrator", ModBlocks.NARRATOR.asItem().getName().getString());
    }

    /**
     * Fails unless entry sits directly before anchor in the group's list. Both are compared
     * through asItem, so a block and its item match. An anchor missing from the list gives indexOf
     * -1, and get(-2) throws; an anchor at index 0 throws too.
     */
    private static void assertListedBefore(class_5321<class_1761> group, class_1935 anchor, class_1935 entry) {
        List<class_1935> entries = class_7706.entries(group);
        assertEquals(entry.asItem(), entries.get(entries.indexOf(anchor) - 1).asItem());
    }

    @Test
    void listedBeforeTheirAnchors() {
        assertListedBefore(class_7706.field_41060, class_1802.field_8674, ModItems.PERSONAL_BOOK_READER);
        assertListedBefore(class_7706.field_40197, class_2246.field_10179, ModBlocks.NARRATOR);
        assertListedBefore(class_7706.field_40198, class_2246.field_10223, ModBlocks.NARRATOR);
    }

    @Test
    void modelSwitchesOnRegisteredProperties() throws Exception {
        JsonObject model;
        // A missing resource gives null, which the reader constructor rejects with an exception.
        try (InputStreamReader r = new InputStreamReader(getClass().getResourceAsStream("/assets/personalreader/items/personal_book_reader.json"))) {
            model = JsonParser.parseReader(r).getAsJsonObject().getAsJsonObject("model");
        }
        // The model nests: the has_book switch's on_true branch holds the is_playing switch, so
        // is_playing is checked only inside the has-book case. Each property must also be
        // registered under the personalreader namespace.
        for (String property : new String[] {"has_book", "is_playing"}) {
            assertEquals("personalreader:" + property, model.get("property").getAsString());
            assertNotNull(class_10459.field_55372.get(class_2960.method_60655("personalreader", property)), property);
            model = model.getAsJsonObject("on_true");
        }
    }
}
