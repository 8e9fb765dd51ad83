// Stand-in for Minecraft's BooleanProperty: an item-model property tested against a stack.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public interface class_10460 {
    MapCodec<? extends class_10460> method_65637();

    boolean method_65638(class_1799 stack, class_638 world, class_1309 user, int seed, class_811 displayContext);
}
