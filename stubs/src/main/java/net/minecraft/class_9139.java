// Stand-in for Minecraft's PacketCodec: a typed marker; payloads are handed over as objects, nothing is serialized here.
package net.minecraft;

import com.mojang.datafixers.util.Function4;

import java.util.function.BiFunction;
import java.util.function.Function;

public class class_9139<B, V> {
    /**
     * Both mapping functions are ignored here, while Minecraft's xmap applies them on every encode
     * and decode.
     */
    public <O> class_9139<B, O> method_56432(Function<? super V, ? extends O> to, Function<? super O, ? extends V> from) {
        return new class_9139<>();
    }

    public <O> class_9139<B, O> method_56433(Function<class_9139<B, V>, class_9139<B, O>> function) {
        return function.apply(this);
    }

    /**
     * These tuple factories ignore every codec and getter and never call the constructor function,
     * which Minecraft's uses to write and read each field.
     */
    public static <B, C, T1> class_9139<B, C> method_56434(class_9139<? super B, T1> codec1, Function<C, T1> from1, Function<T1, C> to) {
        return new class_9139<>();
    }

    public static <B, C, T1, T2> class_9139<B, C> method_56435(class_9139<? super B, T1> codec1, Function<C, T1> from1, class_9139<? super B, T2> codec2, Function<C, T2> from2, BiFunction<T1, T2, C> to) {
        return new class_9139<>();
    }

    public static <B, C, T1, T2, T3, T4> class_9139<B, C> method_56905(class_9139<? super B, T1> codec1, Function<C, T1> from1, class_9139<? super B, T2> codec2, Function<C, T2> from2, class_9139<? super B, T3> codec3, Function<C, T3> from3, class_9139<? super B, T4> codec4, Function<C, T4> from4, Function4<T1, T2, T3, T4, C> to) {
        return new class_9139<>();
    }
}
