// Stand-in for Minecraft's Selectable: a GUI element that can be selected.
package net.minecraft;

public interface class_6379 {
}
