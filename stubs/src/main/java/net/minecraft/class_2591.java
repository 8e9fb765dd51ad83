// Stand-in for Minecraft's BlockEntityType: the type a block entity is made with.
package net.minecraft;

public class class_2591<T extends class_2586> {
}
