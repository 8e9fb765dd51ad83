// Stand-in for Minecraft's WrittenBookContentComponent: a written book's title, author and pages.
package net.minecraft;

import java.util.List;

/**
 * No generation or resolved flag, unlike Minecraft's.
 */
public record class_9302(class_9262<String> comp_2419, String comp_2420, List<class_9262<class_2561>> comp_2422) {
    public static final class_9302 field_49829 = new class_9302(class_9262.of(""), "", List.of());
}
