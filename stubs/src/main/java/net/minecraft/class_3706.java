// Stand-in for Minecraft's SmokerScreenHandler: only its type matters here.
package net.minecraft;

public class class_3706 extends class_1703 {
    public class_3706(int syncId) {
        super(null, syncId);
    }
}
