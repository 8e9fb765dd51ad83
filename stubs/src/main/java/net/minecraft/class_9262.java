// Stand-in for Minecraft's RawFilteredPair: a raw value and an optional filtered one.
package net.minecraft;

import java.util.Optional;

public record class_9262<T>(T raw, Optional<T> filtered) {
    public static <T> class_9262<T> of(T raw) {
        return new class_9262<>(raw, Optional.empty());
    }

    public T method_57140(boolean filtered) {
        return filtered ? this.filtered.orElse(raw) : raw;
    }
}
