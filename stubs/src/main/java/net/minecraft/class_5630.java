// Stand-in for Minecraft's StackReference: reads and replaces one stack somewhere.
package net.minecraft;

import java.util.function.Consumer;
import java.util.function.Supplier;

public interface class_5630 {
    class_1799 get();

    boolean method_32332(class_1799 stack);

    static class_5630 of(Supplier<class_1799> getter, Consumer<class_1799> setter) {
        return new class_5630() {
            public class_1799 get() {
                return getter.get();
            }

            public boolean method_32332(class_1799 stack) {
                setter.accept(stack);
                return true;
            }
        };
    }
}
