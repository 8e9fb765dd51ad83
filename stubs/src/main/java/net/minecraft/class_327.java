// Stand-in for Minecraft's TextRenderer: 6 px a character, 9 px lines, wrapping at word boundaries.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_327 {
    public final int field_2000 = 9;

    public int getWidth(String text) {
        // Every character counts as 6 px here, while Minecraft measures each glyph's own width.
        return text.length() * 6;
    }

    public List<String> method_1728(class_2561 text, int width) {
        int max = Math.max(1, width / 6);
        List<String> lines = new ArrayList<>();
        for (String paragraph : text.getString().split("\n", -1)) {
            StringBuilder line = new StringBuilder();
            for (String word : paragraph.split(" ")) {
                if (line.length() > 0 && line.length() + 1 + word.length() > max) {
                    lines.add(line.toString());
                    line.setLength(0);
                } else if (line.length() > 0) {
                    line.append(' ');
                }
                line.append(word);
                while (line.length() > max) {
                    lines.add(line.substring(0, max));
                    line.delete(0, max);
                }
            }
            lines.add(line.toString());
        }
        return lines;
    }
}
