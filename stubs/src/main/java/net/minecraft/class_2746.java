// Stand-in for Minecraft's BooleanProperty: a true/false block state property.
package net.minecraft;

import java.util.List;

public class class_2746 extends class_2769<Boolean> {
    public List<Boolean> getValues() {
        return List.of(true, false);
    }
}
