// Stand-in for Minecraft's ItemDisplayContext: where an item is being shown.
package net.minecraft;

public enum class_811 {
    NONE,
    /**
     * Only two of Minecraft's display contexts.
     */
    GUI
}
