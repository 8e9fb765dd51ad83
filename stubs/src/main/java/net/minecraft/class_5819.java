// Stand-in for Minecraft's Random: java.util.Random behind the game's random API.
package net.minecraft;

import java.util.Random;

public class class_5819 {
    private final Random random = new Random();

    public float method_43057() {
        return random.nextFloat();
    }

    public double method_43058() {
        return random.nextDouble();
    }
}
