// Stand-in for Fabric API's Event: keeps its listeners in order; the stand-ins that fire it call each.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2960;

public class Event<T> {
    private final List<T> listeners = new ArrayList<>();

    public void register(T listener) {
        listeners.add(listener);
    }

    /**
     * The phase is ignored here; Fabric API orders listeners by phase.
     */
    public void register(class_2960 phase, T listener) {
        listeners.add(listener);
    }

    public List<T> listeners() {
        return listeners;
    }
}
