// Stand-in for DataFixerUpper's MapCodec: a typed marker for a record field or unit codec; nothing is serialized here.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

public class MapCodec<A> {
    public static <A> MapCodec<A> unit(A value) {
        return new MapCodec<>();
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>();
    }
}
