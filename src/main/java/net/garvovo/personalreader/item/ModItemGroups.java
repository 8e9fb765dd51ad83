/*
 * Hooks the reader item and the narrator block into existing creative item groups through Fabric's
 * ItemGroupEvents. The reader goes into one group and the narrator into two, each placed just
 * before a chosen vanilla entry. Nothing is added until addToItemGroups is called during
 * initialization.
 */
package net.garvovo.personalreader.item;

import net.garvovo.personalreader.PersonalReaderMod;
import net.garvovo.personalreader.block.ModBlocks;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_7706;

public class ModItemGroups {
    public static void addToItemGroups() {
        // The lambda runs later, whenever this group's entries are built, and addBefore puts the
        // item directly ahead of the given stack.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register((itemGroup) -> {
            itemGroup.addBefore(class_1802.field_8674,
                    ModItems.PERSONAL_BOOK_READER
            );
        });

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register((itemGroup) -> {
            itemGroup.addBefore(class_2246.field_10179,
                    ModBlocks.NARRATOR
            );
        });
        
        // The narrator block is added a second time, here to another group, so it appears in both.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40198).register((itemGroup) -> {
            itemGroup.addBefore(class_2246.field_10223,
                    ModBlocks.NARRATOR
            );
        });
        
        PersonalReaderMod.LOGGER.info("Adding personalreader items to vanilla item groups");
    }
}
