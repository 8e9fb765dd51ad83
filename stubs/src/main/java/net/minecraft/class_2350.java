// Stand-in for Minecraft's Direction: the six block faces.
package net.minecraft;

public enum class_2350 {
    DOWN, UP, NORTH, SOUTH, WEST, EAST
}
