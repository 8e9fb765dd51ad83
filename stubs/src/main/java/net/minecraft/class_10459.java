// Stand-in for Minecraft's BooleanProperties: the id mapper from property ids to their codecs.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import com.mojang.serialization.MapCodec;

public class class_10459 {
    public static final IdMapper field_55372 = new IdMapper();

    public static class IdMapper {
        private final Map<class_2960, MapCodec<? extends class_10460>> codecs = new HashMap<>();

        public void method_65325(class_2960 id, MapCodec<? extends class_10460> codec) {
            codecs.put(id, codec);
        }

        public MapCodec<? extends class_10460> get(class_2960 id) {
            return codecs.get(id);
        }
    }
}
