// Stand-in for Fabric Loader's FabricLoader: where the game and config directories are.
package net.fabricmc.loader.api;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        try {
            return Files.createDirectories(Path.of(System.getProperty("fabric.gameDir", "")).toAbsolutePath().resolve("config"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
