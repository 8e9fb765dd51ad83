// Stand-in for Minecraft's Vec3d: an immutable 3D vector.
package net.minecraft;

public class class_243 {
    public final double field_1352;
    public final double field_1351;
    public final double field_1350;

    public class_243(double x, double y, double z) {
        field_1352 = x;
        field_1351 = y;
        field_1350 = z;
    }

    public static class_243 method_24953(class_2338 pos) {
        return new class_243(pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5);
    }

    public class_243 method_1031(double x, double y, double z) {
        return new class_243(field_1352 + x, field_1351 + y, field_1350 + z);
    }
}
