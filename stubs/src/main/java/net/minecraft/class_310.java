// Stand-in for Minecraft's MinecraftClient: the one client, with its player, screen, options and text renderer.
package net.minecraft;

import java.util.concurrent.Executor;

public class class_310 implements Executor {
    private static class_310 instance;
    public class_746 field_1724;
    public class_437 field_1755;
    public final class_315 field_1690 = new class_315();
    public final class_327 textRenderer = new class_327();

    public static synchronized class_310 method_1551() {
        if (instance == null) instance = new class_310();
        return instance;
    }

    public void method_1507(class_437 screen) {
        if (field_1755 != null) field_1755.method_25432();
        field_1755 = screen;
        if (screen != null) screen.init(this, 854, 480);
    }

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
