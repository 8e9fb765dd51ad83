// Stand-in for DataFixerUpper's RecordCodecBuilder: types a record codec of one or two fields; nothing is serialized here.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;

import java.util.function.BiFunction;
import java.util.function.Function;

public class RecordCodecBuilder<O, F> {
    /**
     * Never runs builder, unlike DataFixerUpper, which calls it to build the codec.
     */
    public static <O> Codec<O> create(Function<Instance<O>, ?> builder) {
        return new Codec<>();
    }

    public static class Instance<O> {
        public <T1> P1<O, T1> group(RecordCodecBuilder<O, T1> f1) {
            return new P1<>();
        }

        public <T1, T2> P2<O, T1, T2> group(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2) {
            return new P2<>();
        }
    }

    public static class P1<O, T1> {
        public Object apply(Instance<O> instance, Function<T1, O> constructor) {
            return constructor;
        }
    }

    public static class P2<O, T1, T2> {
        public Object apply(Instance<O> instance, BiFunction<T1, T2, O> constructor) {
            return constructor;
        }
    }
}
