// Stand-in for Minecraft's Hand: main or off hand.
package net.minecraft;

public enum class_1268 {
    MAIN_HAND, field_5810
}
