// Stand-in for Minecraft's TextContent: what a text says, as a string.
package net.minecraft;

public interface class_7417 {
    String asString();
}
