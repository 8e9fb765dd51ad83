/*
 * Turns a written book's pages into an ordered list of short narration phrases, and lets a stack
 * with such a book be placed into a narrator block that has no record. fromStack splits each line
 * at punctuation and packs the pieces into phrases, keeping them under a configured limit where it
 * can. tryReadStack calls fromStack only as a test before handing one item to the block entity.
 * CODEC and PACKET_CODEC both carry only the lines list.
 */
package net.garvovo.personalreader.block.narrator;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;

import net.garvovo.personalreader.block.custom.NarratorBlock;
import net.garvovo.personalreader.block.entity.custom.NarratorBlockEntity;
import net.garvovo.personalreader.config.Config;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3468;
import net.minecraft.class_5712;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;
import net.minecraft.class_9262;
import net.minecraft.class_9302;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;

public record NarrationEntry(List<String> lines) {
    public static final Codec<NarrationEntry> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    Codec.STRING.listOf().fieldOf("lines").forGetter(NarrationEntry::lines))
                    .apply(instance, NarrationEntry::new));

    @Nullable
    public static NarrationEntry fromStack(class_1799 stack) {
        // A stack without the book component, or with an empty page list, gives null rather than
        // an empty entry.
        class_9302 book = (class_9302) stack.method_58695(class_9334.field_49606, null);
        if (book == null || book.comp_2422().isEmpty()) return null;

        List<String> phrases = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        final int MAX_CHARS = Config.narrationPhraseMaxCharacterLength;

        for (class_9262<class_2561> page : book.comp_2422()) {
            String pageText = stripFormatting(page.method_57140(false).getString()).trim();
            if (pageText.isEmpty()) continue;

            String[] lines = pageText.split("\n");

            for (int i = 0; i < lines.length; i++) {
                String line = lines[i].trim();
                if (line.isEmpty()) continue; // skip completely empty lines

                // The lookbehind split keeps each mark on the chunk before it. With MAX_CHARS 40,
                // "Hi, there. Go" splits into "Hi,", " there." and " Go". The comma does not
                // flush, because "Hi, " is 4 long and not over 20. So "Hi, there." becomes one
                // phrase and "Go" is held back.
                String[] parts = line.split("(?<=[.!?;:])|(?<=,)");

                for (String part : parts) {
                    String chunk = part.trim();
                    if (chunk.isEmpty()) continue;

                    // Flush if adding chunk would exceed MAX_CHARS
                    if (current.length() + chunk.length() > MAX_CHARS && !current.toString().isBlank()) {
                        phrases.add(current.toString().trim());
                        current.setLength(0);
                    }

                    current.append(chunk).append(" ");

                    // Flush on sentence endings
                    if (chunk.matches(".*[.!?;:]$")) {
                        phrases.add(current.toString().trim());
                        current.setLength(0);
                    }
                    // Flush on comma if current phrase is already reasonably long
                    else if (chunk.endsWith(",") && current.length() > MAX_CHARS / 2) {
                        phrases.add(current.toString().trim());
                        current.setLength(0);
                    }
                }

                // Flush at the end of a line to preserve line breaks
                if (i < lines.length - 1 && current.length() > 0) {
                    phrases.add(current.toString().trim());
                    current.setLength(0);
                }
            }

            // Add a single space to mark wrapped text but keep phrases separate
            current.append(" ");
        }

        // Flush any leftover
        if (!current.toString().isBlank()) {
            phrases.add(current.toString().trim());
        }

        return phrases.isEmpty() ? null : new NarrationEntry(phrases);
    }

    private static String stripFormatting(String text) {
        // Removes each section sign together with the one colour or style code character after it,
        // such as §a or §l, so the codes never reach the phrases.
        return text.replaceAll("§[0-9A-FK-ORa-fk-or]", "");
    }

    public static class_1269 tryReadStack(class_1937 world, class_2338 pos, class_1799 stack, class_1657 player) {
        // The parsed entry is thrown away and only a null result matters. A null result, a block
        // that is not a NarratorBlock, or one whose HAS_RECORD is already true all return
        // field_52423.
        if (NarrationEntry.fromStack(stack) == null) return class_1269.field_52423;

        class_2680 state = world.method_8320(pos);
        if (!(state.method_26204() instanceof NarratorBlock) || state.method_11654(NarratorBlock.HAS_RECORD)) {
            return class_1269.field_52423;
        }

        // Item removal, the block entity update, the game event and the statistic happen only when
        // world.method_8608() is false. Both sides still return field_5812 once the checks pass.
        if (!world.method_8608()) {
            class_1799 removed = stack.method_60504(1, player);
            class_2586 be = world.method_8321(pos);
            if (be instanceof NarratorBlockEntity narrator) {
                narrator.method_54077(removed);
                world.method_43276(class_5712.field_28733, pos, class_5712.class_7397.method_43286(player, state));
            }
            player.method_7259(class_3468.field_15372.method_14956(removed.method_7909()));
        }
        return class_1269.field_5812;
    }

    public static final class_9139<class_9129, NarrationEntry> PACKET_CODEC =
            class_9139.method_56434(class_9135.field_48554.method_56433(class_9135.method_56363()), NarrationEntry::lines, NarrationEntry::new);
}
