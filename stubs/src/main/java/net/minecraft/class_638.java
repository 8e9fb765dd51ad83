// Stand-in for Minecraft's ClientWorld: the client side world.
package net.minecraft;

public class class_638 extends class_1937 {
    public boolean method_8608() {
        return true;
    }
}
