// Stand-in for Minecraft's MathHelper: integer clamping and fractions of integers.
package net.minecraft;

import org.apache.commons.lang3.math.Fraction;

public class class_3532 {
    public static int method_15340(int value, int min, int max) {
        return Math.min(Math.max(value, min), max);
    }

    public static int method_59515(Fraction fraction, int multiplier) {
        return fraction.getNumerator() * multiplier / fraction.getDenominator();
    }
}
