// Stand-in for Minecraft's Text: literal or translatable text, resolved through the en_us lang files.
package net.minecraft;

public interface class_2561 {
    String getString();

    class_7417 method_10851();

    static class_5250 method_43471(String key) {
        return method_43469(key);
    }

    static class_5250 method_43469(String key, Object... args) {
        return class_5250.method_43477(() -> class_5250.translate(key, args));
    }

    static class_5250 method_43470(String string) {
        return class_5250.method_43477(() -> string);
    }

    static class_2561 method_30163(String string) {
        return method_43470(string);
    }
}
