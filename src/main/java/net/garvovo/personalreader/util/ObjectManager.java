package net.garvovo.personalreader.util;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.garvovo.personalreader.sound.PersonalBookReaderNarratorInstance;

/**
 * The client's personal narrators by reader UUID.
 */
public class ObjectManager {
    /**
     * Concurrent because the timer thread removes entries while the client thread adds them.
     */
    private static final Map<UUID, PersonalBookReaderNarratorInstance> PERSONAL = new ConcurrentHashMap<>();

    // Typed Object so callers can match it with an instanceof pattern (Java 17 rejects a pattern
    // of the expression's own type).
    public static Object getPersonal(UUID uuid) {
        return PERSONAL.get(uuid);
    }

    public static void addPersonal(PersonalBookReaderNarratorInstance narrator) {
        // Replaces any instance with the same uuid without stopping it, so callers cancel the old
        // one first.
        PERSONAL.put(narrator.getUuid(), narrator);
    }

    public static void removePersonal(UUID uuid) {
        PERSONAL.remove(uuid);
    }

    public static List<PersonalBookReaderNarratorInstance> getAllPersonal() {
        // A snapshot, so entries can be cancelled or removed while it is iterated.
        return List.copyOf(PERSONAL.values());
    }
}
