// Stand-in for Minecraft's BlastFurnaceScreenHandler: only its type matters here.
package net.minecraft;

public class class_3705 extends class_1703 {
    public class_3705(int syncId) {
        super(null, syncId);
    }
}
