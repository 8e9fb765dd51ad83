// Stand-in for Minecraft's CraftingScreenHandler: only its type matters here.
package net.minecraft;

public class class_1714 extends class_1703 {
    public class_1714(int syncId) {
        super(null, syncId);
    }
}
