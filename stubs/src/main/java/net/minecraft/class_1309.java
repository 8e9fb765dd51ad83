// Stand-in for Minecraft's LivingEntity: an entity holding items in its hands.
package net.minecraft;

public abstract class class_1309 extends class_1297 {
    protected class_1309(class_1937 world) {
        super(world);
    }

    public abstract class_1799 method_6047();

    public abstract class_1799 method_6079();
}
