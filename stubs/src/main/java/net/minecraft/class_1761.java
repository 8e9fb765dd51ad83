// Stand-in for Minecraft's ItemGroup: only named through its registry keys here.
package net.minecraft;

public class class_1761 {
}
