// Stand-in for Fabric Loader's Mixin global properties: a map by key name.
package net.fabricmc.loader.impl.launch.knot;

import java.util.HashMap;
import java.util.Map;

import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IPropertyKey;

public class AgentGlobalProperties implements IGlobalPropertyService {
    private static final Map<IPropertyKey, Object> VALUES = new HashMap<>();

    record Key(String name) implements IPropertyKey {
    }

    public IPropertyKey resolveKey(String name) {
        return new Key(name);
    }

    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey key) {
        return (T) VALUES.get(key);
    }

    public void setProperty(IPropertyKey key, Object value) {
        VALUES.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey key, T defaultValue) {
        return (T) VALUES.getOrDefault(key, defaultValue);
    }

    public String getPropertyString(IPropertyKey key, String defaultValue) {
        Object value = VALUES.get(key);
        return value == null ? defaultValue : value.toString();
    }
}
