// Stand-in for Minecraft's ClickType: left or right mouse click.
package net.minecraft;

public enum class_5536 {
    field_27013, field_27014
}
