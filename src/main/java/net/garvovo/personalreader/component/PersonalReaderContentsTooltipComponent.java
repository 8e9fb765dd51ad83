package net.garvovo.personalreader.component;

import net.minecraft.class_10799;
import net.minecraft.class_124;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_2564;
import net.minecraft.class_2583;
import net.minecraft.class_2960;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_5250;
import net.minecraft.class_5684;
import net.minecraft.class_9302;
import net.minecraft.class_9334;

import org.apache.commons.lang3.math.Fraction;
import org.jetbrains.annotations.Nullable;

/**
 * Tooltip for the personal reader showing instructions, a bundle-style bar and, when a written
 * book is held, its title and author.
 */
public class PersonalReaderContentsTooltipComponent implements class_5684 {
    private static final class_2960 BUNDLE_PROGRESS_BAR_BORDER_TEXTURE = class_2960.method_60656("container/bundle/bundle_progressbar_border");
    private static final class_2960 BUNDLE_PROGRESS_BAR_FILL_TEXTURE = class_2960.method_60656("container/bundle/bundle_progressbar_fill");
    private static final class_2960 BUNDLE_PROGRESS_BAR_FULL_TEXTURE = class_2960.method_60656("container/bundle/bundle_progressbar_full");
    private PersonalReaderContentsComponent contents;

    public PersonalReaderContentsTooltipComponent(PersonalReaderContentsComponent contents) {
        this.contents = contents;
    }

    @Override
    public int method_32664(class_327 textRenderer) {
        // Fixed width of 108 px, matching the wrap width and bar texture width used below.
        return 108;
    }

    @Override
    public int method_32661(class_327 textRenderer) {
        // A plain book stands for "empty"; anything else is treated as a written book.
        if (contents.getItemStack().method_31574(class_1802.field_8407)) {
            return getHeightOfEmpty(textRenderer);
        } else {

            // Assumes the held stack has written book content; another non-plain-book item would
            // have none here.
            class_9302 writtenBookContentComponent = contents.getItemStack().method_58694(class_9334.field_49606);
            class_2561 text = class_2561.method_30163(writtenBookContentComponent.comp_2419().method_57140(false) + "\n" + class_2561.method_43469("book.byAuthor", writtenBookContentComponent.comp_2420()).getString());

            // Description, then 13 px bar plus 8 px gap, then 4 px more spacing and the wrapped
            // title/author lines.
            return getHeightOfNonEmpty(textRenderer) + 3 + 1 + getBookTitleHeight(textRenderer, text);
        }
    }

    private static int getHeightOfEmpty(class_327 textRenderer) {
        return getEmptyDescriptionHeight(textRenderer) + 13 + 8;
    }

    private int getHeightOfNonEmpty(class_327 textRenderer) {
        return getFullDescriptionHeight(textRenderer) + 13 + 8;
    }

    private int getXMargin(int width) {
        // Centres the 108 px content; e.g. width 120 gives a 6 px margin.
        return (width - 108) / 2;
    }

    public void method_32666(class_327 textRenderer, int x, int y, int width, int height, class_332 context) {
        if (!contents.getItemStack().method_31574(class_1802.field_8407)) {
            drawNonEmptyTooltip(textRenderer, x, y, width, height, context);
        } else {
            drawEmptyTooltip(textRenderer, x, y, width, height, context);
        }

    }

    private void drawEmptyTooltip(class_327 textRenderer, int x, int y, int width, int height, class_332 context) {
        drawEmptyDescription(x + getXMargin(width), y, textRenderer, context);
        drawProgressBar(
                // x: same as before
                x + getXMargin(width),
                // y: below the description + a small gap
                y + getEmptyDescriptionHeight(textRenderer) + 4,
                textRenderer,
                context
        );
    }

    private void drawNonEmptyTooltip(class_327 textRenderer, int x, int y, int width, int height, class_332 context) {
        // Draw the description (instructions)
        drawNonEmptyDescription(x + getXMargin(width), y, textRenderer, context);

        // Draw the book title and author
        class_9302 writtenBookContentComponent = contents.getItemStack().method_58694(class_9334.field_49606);
        if (writtenBookContentComponent != null) {
            // Combine title and author into one mutable text object
            class_5250 mutableText = class_5250.method_43477(class_2561.method_30163(writtenBookContentComponent.comp_2419().method_57140(false) + "\n" + class_2561.method_43469("book.byAuthor", writtenBookContentComponent.comp_2420()).getString()).method_10851());
            class_2564.method_10889(mutableText, class_2583.field_24360.method_10977(class_124.field_1080));
            // Draw the combined title and author text with wrapping (width 108)
            context.method_65179(textRenderer, mutableText, x + getXMargin(width), y + getFullDescriptionHeight(textRenderer) + 3 + 1 + 20, 108, 0xFFAAAAAA);
        }

        // Now draw the progress bar under the description
        drawProgressBar(
                x + getXMargin(width),
                y + getFullDescriptionHeight(textRenderer) + 4,
                textRenderer,
                context
        );
    }


    private void drawProgressBar(int x, int y, class_327 textRenderer, class_332 drawContext) {
        // Draw the progress bar fill texture first
        drawContext.method_52706(
                class_10799.field_56883, getProgressBarFillTexture(), x + 1, y, this.getProgressBarFill(), 13
        );
        // Draw border of the progress bar over the fill
        drawContext.method_52706(
                class_10799.field_56883, BUNDLE_PROGRESS_BAR_BORDER_TEXTURE, x, y, 108, 13
        );

        // Get label for the bar
        class_2561 text = getProgressBarLabel();
        if (text != null) {
            // Draw centered text if there is a label
            drawContext.method_27534(textRenderer, text, x + 54, y + 3, -1);
        }
    }

    private static void drawEmptyDescription(int x, int y, class_327 textRenderer, class_332 drawContext) {
        // Write a wrapped no-book description at (x, y), wrapping text at 108.
        drawContext.method_65179(
                textRenderer,
                class_2561.method_43471("item.personalreader.personal_book_reader.tooltip.no_book"),
                x,
                y,
                108,
                0xFFAAAAAA
        );
    }

    private static void drawNonEmptyDescription(int x, int y, class_327 textRenderer, class_332 drawContext) {
        // Write a wrapped info description at (x, y), wrapping text at 108.
        drawContext.method_65179(
                textRenderer,
                class_2561.method_43471("item.personalreader.personal_book_reader.tooltip.info"),
                x,
                y,
                108,
                0xFFAAAAAA
        );
    }

    private static int getEmptyDescriptionHeight(class_327 textRenderer) {
        // Get total lines needed to wrap this text at 108 px
        return textRenderer.method_1728(class_2561.method_43471("item.personalreader.personal_book_reader.tooltip.no_book"), 108).size()
                // Each wrapped line is 9px tall by default
                * 9;
    }

    private static int getFullDescriptionHeight(class_327 textRenderer) {
        // Get total lines needed to wrap this text at 108 px
        return textRenderer.method_1728(class_2561.method_43471("item.personalreader.personal_book_reader.tooltip.info"), 108).size()
                // Each wrapped line is 9px tall by default
                * 9;
    }

    private static int getBookTitleHeight(class_327 textRenderer, class_2561 text) {
        // Get total lines needed to wrap this text at 108 px
        return textRenderer.method_1728(text, 108).size()
                // Each wrapped line is 9px tall by default
                * 9;
    }

    private int getProgressBarFill() {
        if (contents.getItemStack().method_31574(class_1802.field_8407)) {
            // Empty bar: zero of 106 px, clamped to 0..106.
            return class_3532.method_15340(class_3532.method_59515(Fraction.ZERO, 106), 0, 106);
        } else {
            // Held book: full 106 px, the inner width of the 108 px border.
            return class_3532.method_15340(class_3532.method_59515(Fraction.ONE, 106), 0, 106);
        }
    }

    private class_2960 getProgressBarFillTexture() {
        // Item counts are never negative, so this always picks the full texture.
        return this.contents.getItemStack().method_7947() >= 0 ? BUNDLE_PROGRESS_BAR_FULL_TEXTURE : BUNDLE_PROGRESS_BAR_FILL_TEXTURE;
    }

    @Nullable
    private class_2561 getProgressBarLabel() {
        if (contents.getItemStack().method_31574(class_1802.field_8407)) {
            return class_2561.method_43471("item.personalreader.personal_book_reader.tooltip.empty_bar");
        } else {
            return class_2561.method_43471("item.personalreader.personal_book_reader.tooltip.full_bar");
        }
    }
}
