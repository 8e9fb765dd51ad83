// Stand-in for Minecraft's StackReference: replaces one stack somewhere.
package net.minecraft;

import java.util.function.Consumer;

public interface class_5630 {
    boolean method_32332(class_1799 stack);

    static class_5630 of(Consumer<class_1799> setter) {
        return stack -> {
            setter.accept(stack);
            return true;
        };
    }
}
