// Stand-in for Minecraft's Formatting: the text colours used here.
package net.minecraft;

public enum class_124 {
    field_1080
}
