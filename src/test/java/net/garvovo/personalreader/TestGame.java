/*
 * Shared setup for the game tests. The first construction starts the mods in a fresh temporary
 * game directory and keeps the config file they wrote. It then shortens the narration timings and
 * saves them, so every later test runs with fast phrases. Each instance then gets a new server
 * world with one player, a client player with the same UUID set as the client's player, and an
 * empty spoken list.
 */
package net.garvovo.personalreader;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.text2speech.Narrator;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.garvovo.personalreader.config.Config;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.launch.knot.KnotClient;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_9262;
import net.minecraft.class_9302;
import net.minecraft.class_9334;

/**
 * Starts the mod once through its fabric.mod.json entrypoints in a fresh game dir, then gives each
 * test a server world with one player and the client's player.
 */
public final class TestGame {
    /**
     * Stays null until the first start and also serves as the flag that keeps start() from running
     * twice.
     */
    public static String firstConfig;
    public final class_3218 world = new class_3218();
    public final class_3222 player = new class_3222(world);
    public final class_746 clientPlayer = new class_746(new class_638());

    public TestGame() throws Exception {
        // start() must come first, so the registries and the config exist before the world is
        // used.
        start();
        world.addPlayer(player);
        player.setPosition(0.5, 64, 2.5);
        // Using the same UUID on both sides lets client handlers that search the client player
        // match what the server sent.
        clientPlayer.setUuid(player.method_5667());
        class_310.method_1551().field_1724 = clientPlayer;
        // Speech left over from earlier tests is dropped, so each test sees only its own.
        Narrator.SPOKEN.clear();
    }

    /**
     * Synchronized, so tests that construct TestGame at the same time still start the mods only
     * once.
     */
    public static synchronized void start() throws Exception {
        if (firstConfig == null) {
            System.setProperty("fabric.gameDir", Files.createTempDirectory(Files.createDirectories(Path.of("target")), "game").toString());
            KnotClient.startMods();
            // readString throws if starting the mods did not write the config file.
            firstConfig = Files.readString(configFile());
            // With these values, "Hi." takes 1+1+5 = 7 ms, which is raised to the 30 ms minimum.
            Config.narrationPhraseMinimumDurationMilliseconds = 30;
            Config.narrationPhraseSpaceDurationMilliseconds = 1;
            Config.narrationPhrasePausePunctuationDurationMilliseconds = 3;
            Config.narrationPhraseEndPunctuationDurationMilliseconds = 5;
            Config.narrationPhraseOtherCharacterDurationMilliseconds = 1;
            Config.save();
        }
    }

    public static Path configFile() {
        return FabricLoader.getInstance().getConfigDir().resolve("personalreader.json");
    }

    /** The client player holds the server player's stacks, as on an integrated server. */
    public void syncClient() {
        for (int i = 0; i < player.method_31548().size(); i++) {
            clientPlayer.method_31548().setStack(i, player.method_31548().method_5438(i));
        }
    }

    public static class_1799 book(String... pages) {
        List<class_9262<class_2561>> list = new ArrayList<>();
        for (String page : pages) {
            list.add(class_9262.of(class_2561.method_30163(page)));
        }
        class_1799 book = new class_1799(class_1802.WRITTEN_BOOK);
        book.method_57379(class_9334.field_49606, new class_9302(class_9262.of("Tides"), "Ann", list));
        return book;
    }

    public void tickUntil(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each tick, with a 5 ms sleep after each tick. After at
        // most 1000 ticks, about five seconds of sleep, the test fails with "timed out".
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            world.tick();
            Thread.sleep(5);
        }
        assertTrue(done.getAsBoolean(), "timed out");
    }
}
