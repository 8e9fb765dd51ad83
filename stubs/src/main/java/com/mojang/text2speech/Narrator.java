// Stand-in for Mojang's text2speech Narrator: a device that logs what it says and keeps it in SPOKEN.
package com.mojang.text2speech;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public interface Narrator {
    List<String> SPOKEN = Collections.synchronizedList(new ArrayList<>());

    static Narrator getNarrator() {
        return Device.INSTANCE;
    }

    void say(String text, boolean interrupt, float volume);

    void clear();

    final class Device implements Narrator {
        private static final Device INSTANCE = new Device();
        private static final Logger LOGGER = LoggerFactory.getLogger("Narrator");

        /**
         * Records and logs the text instead of speaking it, as the real device would.
         */
        public void say(String text, boolean interrupt, float volume) {
            if (interrupt) clear();
            LOGGER.info("Narrator: {}", text);
            SPOKEN.add(text);
        }

        public void clear() {
            LOGGER.info("Narrator: speech stopped");
        }
    }
}
