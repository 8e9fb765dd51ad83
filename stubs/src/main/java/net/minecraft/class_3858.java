// Stand-in for Minecraft's FurnaceScreenHandler: only its type matters here.
package net.minecraft;

public class class_3858 extends class_1703 {
    public class_3858(int syncId) {
        super(null, syncId);
    }
}
