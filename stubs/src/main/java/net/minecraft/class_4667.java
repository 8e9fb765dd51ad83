// Stand-in for Minecraft's GameOptionsScreen: an options screen with the screen it returns to.
package net.minecraft;

public abstract class class_4667 extends class_437 {
    protected final class_437 field_21335;

    public class_4667(class_437 parent, class_315 options, class_2561 title) {
        super(title);
        this.field_21335 = parent;
    }

    protected abstract void method_60325();
}
