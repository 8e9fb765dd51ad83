// Stand-in for Minecraft's ShulkerBoxScreenHandler: only its type matters here.
package net.minecraft;

public class class_1733 extends class_1703 {
    public class_1733(int syncId) {
        super(null, syncId);
    }
}
