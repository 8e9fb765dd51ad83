// Stand-in for Minecraft's GameOptions: the client's options, with nothing in them here.
package net.minecraft;

public class class_315 {
}
