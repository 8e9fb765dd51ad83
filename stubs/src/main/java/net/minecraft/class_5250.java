// Stand-in for Minecraft's MutableText: a text content with a style; translates keys via assets/<namespace>/lang/en_us.json.
package net.minecraft;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class class_5250 implements class_2561 {
    private static final Map<String, Map<String, String>> LANGS = new ConcurrentHashMap<>();
    private final class_7417 content;
    private class_2583 style = class_2583.field_24360;

    private class_5250(class_7417 content) {
        this.content = content;
    }

    public static class_5250 method_43477(class_7417 content) {
        return new class_5250(content);
    }

    public String getString() {
        return content.asString();
    }

    public class_7417 method_10851() {
        return content;
    }

    public class_2583 getStyle() {
        return style;
    }

    public class_5250 setStyle(class_2583 style) {
        this.style = style;
        return this;
    }

    static String translate(String key, Object[] args) {
        // Searches en_us.json for each dot-separated part of the key and then for minecraft, while
        // Minecraft uses its loaded language.
        for (String namespace : (key + ".minecraft").split("\\.")) {
            String value = lang(namespace).get(key);
            if (value != null) {
                // String.format throws on a malformed pattern, while Minecraft falls back to the
                // untranslated string.
                return String.format(value, Arrays.stream(args).map(a -> a instanceof class_2561 text ? text.getString() : a).toArray());
            }
        }
        return key;
    }

    private static Map<String, String> lang(String namespace) {
        return LANGS.computeIfAbsent(namespace, n -> {
            Map<String, String> lang = new HashMap<>();
            try {
                for (URL url : Collections.list(class_5250.class.getClassLoader().getResources("assets/" + n + "/lang/en_us.json"))) {
                    try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                        lang.putAll(new Gson().fromJson(reader, Map.class));
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return lang;
        });
    }
}
