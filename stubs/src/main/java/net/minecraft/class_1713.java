// Stand-in for Minecraft's SlotActionType: the kinds of slot clicks.
package net.minecraft;

public enum class_1713 {
    PICKUP, field_7794, THROW
}
