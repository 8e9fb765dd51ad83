// Stand-in for Minecraft's Entity: a world, a position, a UUID and a sneaking flag; records the sounds it plays.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_1297 {
    private final class_1937 world;
    private double x, y, z;
    private UUID uuid = UUID.randomUUID();
    private boolean sneaking;
    public final List<Sound> sounds = new ArrayList<>();

    public class_1297(class_1937 world) {
        this.world = world;
    }

    public class_1937 method_73183() {
        return world;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public void setPosition(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double method_5649(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public UUID method_5667() {
        return uuid;
    }

    public void setUuid(UUID uuid) {
        this.uuid = uuid;
    }

    public boolean method_5715() {
        return sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    /**
     * Only records the sound; Minecraft's Entity plays it in the world unless the entity is
     * silent.
     */
    public void method_5783(class_3414 sound, float volume, float pitch) {
        sounds.add(new Sound(sound, volume, pitch));
    }

    public record Sound(class_3414 sound, float volume, float pitch) {
    }
}
