// Stand-in for Minecraft's CrafterScreenHandler: only its type matters here.
package net.minecraft;

public class class_8881 extends class_1703 {
    public class_8881(int syncId) {
        // Passes no handler type; Minecraft's passes the crafter type.
        super(null, syncId);
    }
}
