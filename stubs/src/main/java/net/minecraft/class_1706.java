// Stand-in for Minecraft's AnvilScreenHandler: only its type matters here.
package net.minecraft;

public class class_1706 extends class_1703 {
    public class_1706(int syncId) {
        super(null, syncId);
    }
}
