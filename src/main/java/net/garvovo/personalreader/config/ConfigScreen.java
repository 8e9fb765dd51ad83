/*
 * Builds a settings screen with one labeled text row per Config value: eight whole-number settings
 * and one string, each seeded from Config's static fields when method_25426 runs. On resize,
 * method_25410 copies the typed texts, rebuilds every widget through method_25426 and writes the
 * texts back, so unsaved edits survive. The done button copies the rows into Config only when all
 * eight number rows parse as int, then calls Config.save and opens field_21335. The cancel button
 * and method_25432 call Config.load instead. PROptionListWidget stacks the rows, and
 * LabeledTextFieldEntry positions its label and centered field anew on each render.
 */
package net.garvovo.personalreader.config;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_353;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_4667;
import net.minecraft.class_5244;
import net.minecraft.class_6379;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ConfigScreen extends class_4667 {
    private PROptionListWidget list;
    /**
     * Row handles are reassigned on every method_25426 call; onDone and the resize snapshot read
     * their text through them.
     */
    private LabeledTextFieldEntry narratorBlockRangeEntry;
    private LabeledTextFieldEntry phraseMaxCharacterLengthEntry;
    private LabeledTextFieldEntry phraseMinimumDurationEntry;
    private LabeledTextFieldEntry phraseSpaceDurationEntry;
    private LabeledTextFieldEntry phrasePauseDurationEntry;
    private LabeledTextFieldEntry phraseEndDurationEntry;
    private LabeledTextFieldEntry phraseOtherCharacterDurationEntry;
    private LabeledTextFieldEntry phraseNewLineDurationEntry;
    private LabeledTextFieldEntry internalNewLineReplacementStringEntry;

    private static final int LABEL_COLOR = 0xFFF9FFFE;
    /**
     * Caps each field's width at min(310, screen width − 40): a 300-wide screen gives 260, an
     * 800-wide one gives 310.
     */
    private static final int FIELD_MAX_WIDTH = 310;
    private static final int FIELD_HEIGHT = 20;
    /**
     * Fixed height given to every row; it must leave room for the label line, a 4-pixel gap and
     * the 20-pixel field below it.
     */
    private static final int ROW_HEIGHT = 46;

    public ConfigScreen(class_437 parent) {
        super(parent, class_310.method_1551().field_1690, class_2561.method_43471("config.personalreader.title"));
    }

    @Override
    protected void method_25426() {
        // Falls back to class_310.method_1551() when field_22787 is still null.
        class_310 mc = Objects.requireNonNullElseGet(this.field_22787, class_310::method_1551);
        // The list is sized from the current screen width, so it has to be rebuilt when that width
        // changes.
        this.list = new PROptionListWidget(mc, this.field_22789, this, ROW_HEIGHT);
        this.method_37063(this.list);

        // Each row starts from the current Config value, so Config must already hold the values to
        // show; ModMenuApiImpl calls Config.load before building this screen.
        this.narratorBlockRangeEntry = list.addLabeledEntry(class_2561.method_43471("config.personalreader.narrator_narration_range.description"),
                String.valueOf(Config.narratorBlockNarrationRange));

        this.phraseMaxCharacterLengthEntry = list.addLabeledEntry(class_2561.method_43471("config.personalreader.phrase_max_character_length.description"),
                String.valueOf(Config.narrationPhraseMaxCharacterLength));

        this.phraseMinimumDurationEntry = list.addLabeledEntry(class_2561.method_43471("config.personalreader.phrase_minimum_duration.description"),
                String.valueOf(Config.narrationPhraseMinimumDurationMilliseconds));

        this.phraseSpaceDurationEntry = list.addLabeledEntry(class_2561.method_43471("config.personalreader.phrase_space_duration.description"),
                String.valueOf(Config.narrationPhraseSpaceDurationMilliseconds));

        this.phrasePauseDurationEntry = list.addLabeledEntry(class_2561.method_43471("config.personalreader.phrase_pause_duration.description"),
                String.valueOf(Config.narrationPhrasePausePunctuationDurationMilliseconds));

        this.phraseEndDurationEntry = list.addLabeledEntry(class_2561.method_43471("config.personalreader.phrase_end_duration.description"),
                String.valueOf(Config.narrationPhraseEndPunctuationDurationMilliseconds));

        this.phraseOtherCharacterDurationEntry = list.addLabeledEntry(class_2561.method_43471("config.personalreader.phrase_other_character_duration.description"),
                String.valueOf(Config.narrationPhraseOtherCharacterDurationMilliseconds));

        this.phraseNewLineDurationEntry = list.addLabeledEntry(class_2561.method_43471("config.personalreader.phrase_new_line_duration.description"),
                String.valueOf(Config.narrationPhraseNewLineDurationMilliseconds));

        this.internalNewLineReplacementStringEntry = list.addLabeledEntry(class_2561.method_43471("config.personalreader.internal_phrase_new_line_string.description"),
                String.valueOf(Config.internalNarrationPhraseNewLineString));

        // The two 150-wide buttons sit 28 pixels above the bottom, 8 pixels apart and centered:
        // with a width of 400, done spans 46 to 196 and cancel spans 204 to 354.
        this.method_37063(class_4185.method_46430(class_5244.field_24334, b -> onDone())
                .method_46434(this.field_22789 / 2 - 154, this.field_22790 - 28, 150, FIELD_HEIGHT)
                .method_46431());
        this.method_37063(class_4185.method_46430(class_5244.field_24335, b -> onCancel())
                .method_46434(this.field_22789 / 2 + 4, this.field_22790 - 28, 150, FIELD_HEIGHT)
                .method_46431());
    }

    @Override
    protected void method_60325() {
        // entries are added in method_25426 instead
    }

    @Override
    public void method_25394(@NotNull class_332 ctx, int mouseX, int mouseY, float delta) {
        super.method_25394(ctx, mouseX, mouseY, delta);
        // The title is drawn after super.method_25394, centered at y 8.
        ctx.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 8, LABEL_COLOR);
    }

    @Override
    public void method_25410(class_310 client, int width, int height) {
        // Snapshot current values (since list rebuild will recreate widgets).
        String narratorBlockRange, phraseMaxCharLength, phraseMinDuration, phraseSpaceDuration, phrasePauseDuration,
                phraseEndDuration, phraseOtherDuration, phraseNewLineDuration, internalNewLineString;
        // The snapshot must come first, because method_25426 replaces every row with a new one
        // seeded from Config, not from the typed text.
        narratorBlockRange = getSafeText(this.narratorBlockRangeEntry);
        phraseMaxCharLength = getSafeText(this.phraseMaxCharacterLengthEntry);
        phraseMinDuration = getSafeText(this.phraseMinimumDurationEntry);
        phraseSpaceDuration = getSafeText(this.phraseSpaceDurationEntry);
        phrasePauseDuration = getSafeText(this.phrasePauseDurationEntry);
        phraseEndDuration = getSafeText(this.phraseEndDurationEntry);
        phraseOtherDuration = getSafeText(this.phraseOtherCharacterDurationEntry);
        phraseNewLineDuration = getSafeText(this.phraseNewLineDurationEntry);
        internalNewLineString = getSafeText(this.internalNewLineReplacementStringEntry);

        // Size and client are stored before the rebuild, because method_25426 and the row widths
        // read field_22789 and field_22790.
        this.field_22789 = width;
        this.field_22790 = height;
        this.field_22787 = client;

        this.method_37067();
        this.method_48267();
        this.method_25426();

        // Restores the typed texts into the new rows, overwriting the Config seeds that
        // method_25426 just set.
        setSafeText(this.narratorBlockRangeEntry, narratorBlockRange);
        setSafeText(this.phraseMaxCharacterLengthEntry, phraseMaxCharLength);
        setSafeText(this.phraseMinimumDurationEntry, phraseMinDuration);
        setSafeText(this.phraseSpaceDurationEntry, phraseSpaceDuration);
        setSafeText(this.phrasePauseDurationEntry, phrasePauseDuration);
        setSafeText(this.phraseEndDurationEntry, phraseEndDuration);
        setSafeText(this.phraseOtherCharacterDurationEntry, phraseOtherDuration);
        setSafeText(this.phraseNewLineDurationEntry, phraseNewLineDuration);
        setSafeText(this.internalNewLineReplacementStringEntry, internalNewLineString);
    }

    /**
     * A null row, before the first method_25426, yields "", and setSafeText skips null rows, so
     * resizing never dereferences a missing row.
     */
    private String getSafeText(LabeledTextFieldEntry entry) {
        return entry != null ? entry.getText() : "";
    }
    private void setSafeText(LabeledTextFieldEntry entry, String text) {
        if (entry != null) entry.setText(text);
    }

    /**
     * Text that is empty, not a number or outside int range in any number field leaves Config, the
     * file and the screen as they are.
     */
    private void onDone() {
        try {
            // The string row for internalNarrationPhraseNewLineString is left out because it takes
            // any text.
            for (LabeledTextFieldEntry entry : List.of(this.narratorBlockRangeEntry, this.phraseMaxCharacterLengthEntry, this.phraseMinimumDurationEntry, this.phraseSpaceDurationEntry,
                    this.phrasePauseDurationEntry, this.phraseEndDurationEntry, this.phraseOtherCharacterDurationEntry, this.phraseNewLineDurationEntry)) {
                // The parse result is discarded. The loop only checks all eight rows before any
                // Config field is written, so Config is never half-updated: "12a" in any row
                // throws, and the screen stays open.
                Integer.parseInt(entry.getText());
            }
        } catch (NumberFormatException e) {
            return;
        }
        // Each row is parsed again here; the loop above guarantees these calls succeed.
        Config.narratorBlockNarrationRange = Integer.parseInt(this.narratorBlockRangeEntry.getText());
        Config.narrationPhraseMaxCharacterLength = Integer.parseInt(this.phraseMaxCharacterLengthEntry.getText());
        Config.narrationPhraseMinimumDurationMilliseconds = Integer.parseInt(this.phraseMinimumDurationEntry.getText());
        Config.narrationPhraseSpaceDurationMilliseconds = Integer.parseInt(this.phraseSpaceDurationEntry.getText());
        Config.narrationPhrasePausePunctuationDurationMilliseconds = Integer.parseInt(this.phrasePauseDurationEntry.getText());
        Config.narrationPhraseEndPunctuationDurationMilliseconds = Integer.parseInt(this.phraseEndDurationEntry.getText());
        Config.narrationPhraseOtherCharacterDurationMilliseconds = Integer.parseInt(this.phraseOtherCharacterDurationEntry.getText());
        Config.narrationPhraseNewLineDurationMilliseconds = Integer.parseInt(this.phraseNewLineDurationEntry.getText());
        // The string setting is stored exactly as typed, with no check.
        Config.internalNarrationPhraseNewLineString = this.internalNewLineReplacementStringEntry.getText();
        Config.save();
        // Switches the client to field_21335, using the same null fallback for field_22787 as
        // method_25426.
        Objects.requireNonNullElseGet(this.field_22787, class_310::method_1551).method_1507(this.field_21335);
    }

    private void onCancel() {
        Config.load(); //discard changes
        Objects.requireNonNullElseGet(this.field_22787, class_310::method_1551).method_1507(this.field_21335);
    }

    /**
     * Calls Config.load whenever this callback runs, the same reload the cancel button performs.
     */
    @Override
    public void method_25432() {
        Config.load();
    }

    /**
     * A list whose rows all get the one fixed height given at construction, passed to method_73370
     * for each added entry.
     */
    private static class PROptionListWidget extends class_353 {
        private final int rowHeight;

        PROptionListWidget(class_310 client, int width, class_4667 parent, int rowHeight) {
            super(client, width, parent);
            this.rowHeight = rowHeight;
        }

        LabeledTextFieldEntry addLabeledEntry(class_2561 label, String text) {
            // The entry's owner is taken from field_22740.field_1755, cast to ConfigScreen; this
            // requires that field to hold a ConfigScreen when a row is added, or the cast throws
            // ClassCastException.
            LabeledTextFieldEntry entry = new LabeledTextFieldEntry((ConfigScreen) this.field_22740.field_1755, label, text);
            this.method_73370(entry, rowHeight);
            return entry;
        }

        @Nullable
        @Override
        public class_364 method_25399() {
            return super.method_25336();
        }
    }

    /**
     * One row: a label drawn above a single class_342 text field, which is also the only child
     * this row reports.
     */
    private static class LabeledTextFieldEntry extends class_353.class_354 {
        private final ConfigScreen parent;
        private final class_2561 label;
        private final class_342 field;

        LabeledTextFieldEntry(ConfigScreen parent, class_2561 label, String initialText) {
            super(Collections.emptyList(), parent);
            this.parent = parent;
            this.label = label;

            // Made at 0,0 with an empty message text; method_25343 sets its real position on every
            // render.
            field = new class_342(parent.field_22793, 0 , 0,
                    Math.min(FIELD_MAX_WIDTH, parent.field_22789 - 40), FIELD_HEIGHT,
                    class_2561.method_43470(""));
            field.method_1880(2048);
            field.method_1852(initialText);
            field.method_1856(true);
        }

        String getText() {
            return field.method_1882();
        }

        void setText(String text) {
            field.method_1852(text);
        }

        @Override
        public void method_25343(class_332 context, int mouseX, int mouseY, boolean hovered, float deltaTicks) {
            // Width is recomputed each render, so a change in the owner's width resizes the field:
            // a width of 300 gives 260.
            int w = Math.min(FIELD_MAX_WIDTH, parent.field_22789 - 40);
            if (w != field.method_25368()) field.method_25358(w);

            int contentX = this.method_73380();
            int contentY = this.method_73382();
            int centerX = contentX + (this.method_73387() / 2);

            int labelY = contentY + 2;
            context.method_27534(parent.field_22793, label, centerX, labelY, LABEL_COLOR);

            // Centers the field under the label: its x is centerX minus half the field width, and
            // its y is the label's y plus the font height field_2000 plus 4.
            int fieldX = centerX - field.method_25368() / 2;
            int fieldY = labelY + parent.field_22793.field_2000 + 4;
            field.method_46421(fieldX);
            field.method_46419(fieldY);
            field.method_25394(context, mouseX, mouseY, deltaTicks);
        }

        @Override
        public List<? extends class_364> method_25396() {
            return Collections.singletonList(field);
        }

        @Override
        public List<? extends class_6379> method_37025() {
            // Returns the same single-field list as method_25396.
            return method_25396();
        }
    }
}
