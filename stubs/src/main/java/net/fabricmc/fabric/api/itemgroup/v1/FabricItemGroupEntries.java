// Stand-in for Fabric API's FabricItemGroupEntries: an item group's entry list that listeners insert into.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.List;

import net.minecraft.class_1935;

public class FabricItemGroupEntries {
    private final List<class_1935> entries;

    public FabricItemGroupEntries(List<class_1935> entries) {
        this.entries = entries;
    }

    public void addBefore(class_1935 anchor, class_1935... items) {
        int index = entries.indexOf(anchor);
        entries.addAll(index < 0 ? entries.size() : index, List.of(items));
    }
}
