// Stand-in for Minecraft's ItemGroups: three vanilla groups, each with its one anchor entry, modified by Fabric's listeners.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

public class class_7706 {
    public static final class_5321<class_1761> field_41060 = class_5321.method_29179(class_7924.ITEM_GROUP, class_2960.method_60656("tools_and_utilities"));
    public static final class_5321<class_1761> field_40197 = class_5321.method_29179(class_7924.ITEM_GROUP, class_2960.method_60656("functional_blocks"));
    public static final class_5321<class_1761> field_40198 = class_5321.method_29179(class_7924.ITEM_GROUP, class_2960.method_60656("redstone_blocks"));

    public static List<class_1935> entries(class_5321<class_1761> group) {
        // Each group starts with one anchor entry, where Minecraft's vanilla groups list many
        // items; any key other than the first two gets the third anchor.
        class_1935 anchor = group == field_41060 ? class_1802.field_8674 : group == field_40197 ? class_2246.field_10179 : class_2246.field_10223;
        List<class_1935> entries = new ArrayList<>(List.of(anchor));
        FabricItemGroupEntries fabricEntries = new FabricItemGroupEntries(entries);
        ItemGroupEvents.modifyEntriesEvent(group).listeners().forEach(listener -> listener.modifyEntries(fabricEntries));
        return entries;
    }
}
