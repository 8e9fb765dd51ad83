// Stand-in for Minecraft's BlockSoundGroup: a block's set of sounds.
package net.minecraft;

public class class_2498 {
    public static final class_2498 field_11547 = new class_2498();
}
