// Stand-in for Minecraft's ParticleTypes: the particle kinds, by name.
package net.minecraft;

public class class_2398 {
    public static final Type field_11224 = new Type("note");

    public record Type(String name) {
    }
}
