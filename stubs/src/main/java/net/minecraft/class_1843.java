// Stand-in for Minecraft's WrittenBookItem: a plain item; its text lives in the stack's written book content.
package net.minecraft;

public class class_1843 extends class_1792 {
    public class_1843(class_1793 settings) {
        super(settings);
    }
}
