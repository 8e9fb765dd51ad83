/*
 * Registers the reader item under the personalreader namespace. Registration happens in the static
 * field initializer, so it runs when ModItems is first initialized. registerModItems only logs,
 * but calling it forces that initialization. registerItem passes the factory settings that already
 * carry the item's registry key, then registers the built item under the same identifier.
 */
package net.garvovo.personalreader.item;

import java.util.function.Function;

import net.garvovo.personalreader.PersonalReaderMod;
import net.garvovo.personalreader.component.ModDataComponentTypes;
import net.garvovo.personalreader.component.PersonalReaderContentsComponent;
import net.garvovo.personalreader.component.PersonalReaderStatusComponent;
import net.garvovo.personalreader.component.PersonalReaderUuidComponent;
import net.garvovo.personalreader.item.custom.PersonalBookReaderItem;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class ModItems {
    /**
     * All three reader components start at their DEFAULT instances, so a fresh reader is empty,
     * not playing and has no UUID yet. insertBook, removeBook and the model properties test for
     * exactly these instances.
     */
    public static final class_1792 PERSONAL_BOOK_READER = registerItem("personal_book_reader",settings -> new PersonalBookReaderItem(
            settings
                    .method_7889(1)
                    .method_57349(ModDataComponentTypes.PERSONAL_READER_CONTENTS, PersonalReaderContentsComponent.DEFAULT)
                    .method_57349(ModDataComponentTypes.PERSONAL_READER_STATUS,PersonalReaderStatusComponent.DEFAULT)
                    .method_57349(ModDataComponentTypes.PERSONAL_READER_UUID,PersonalReaderUuidComponent.DEFAULT)
    ));

    /**
     * The identifier personalreader:name is built twice, once for the registry key set on the
     * settings and once for registration. The item is constructed before it is registered. Generic
     * T lets callers keep the concrete item type.
     */
    public static <T extends class_1792> T registerItem(String name, Function<class_1792.class_1793,T> factory) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("personalreader", name),
                factory.apply(new class_1792.class_1793().method_63686(class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("personalreader",name)))));
    }

    public static void registerModItems() {
        PersonalReaderMod.LOGGER.info("Registering items for personalreader");
    }
}
