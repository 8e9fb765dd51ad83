// Stand-in for Minecraft's StatType: makes the stat for one value of its kind.
package net.minecraft;

public class class_3448<T> {
    /**
     * Makes a new stat on each call; Minecraft caches one stat per key.
     */
    public class_3445<T> method_14956(T key) {
        return new class_3445<>(this, key);
    }
}
