// Stand-in for Minecraft's ItemScatterer: its replaced-block hook updates comparators.
package net.minecraft;

public class class_1264 {
    public static void method_66221(class_2680 state, class_1937 world, class_2338 pos) {
        world.method_8455(pos, state.method_26204());
    }
}
