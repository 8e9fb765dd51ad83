// Stand-in for Minecraft's ServerWorld: the server side world; records the particles it spawns.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3218 extends class_1937 {
    public final List<Particles> particles = new ArrayList<>();

    public boolean method_8608() {
        return false;
    }

    @SuppressWarnings("unchecked")
    public List<class_3222> method_18456() {
        return (List<class_3222>) (List<?>) players;
    }

    public int method_65096(class_2398.Type particle, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) {
        // Only records the call and returns count; Minecraft sends packets and returns how many
        // players received them.
        particles.add(new Particles(particle, x, y, z, count, speed));
        return count;
    }

    public record Particles(class_2398.Type particle, double x, double y, double z, int count, double speed) {
    }
}
