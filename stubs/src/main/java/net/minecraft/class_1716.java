// Stand-in for Minecraft's Generic3x3ContainerScreenHandler: only its type matters here.
package net.minecraft;

public class class_1716 extends class_1703 {
    public class_1716(int syncId) {
        super(null, syncId);
    }
}
