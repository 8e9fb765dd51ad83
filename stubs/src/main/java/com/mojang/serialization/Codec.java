// Stand-in for DataFixerUpper's Codec: a typed marker; nothing is serialized here.
package com.mojang.serialization;

import java.util.List;
import java.util.function.Function;

public class Codec<A> {
    public static final Codec<String> STRING = new Codec<>();
    public static final Codec<Boolean> BOOL = new Codec<>();

    public Codec<List<A>> listOf() {
        return new Codec<>();
    }

    /**
     * Ignores name, which DataFixerUpper uses as the field's key.
     */
    public MapCodec<A> fieldOf(String name) {
        return new MapCodec<>();
    }

    public <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return new Codec<>();
    }
}
