// Stand-in for Fabric Loader's client launcher: starts the mods' entrypoints, then plays one short session with a book.
package net.fabricmc.loader.impl.launch.knot;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1268;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.class_9262;
import net.minecraft.class_9302;
import net.minecraft.class_9331;
import net.minecraft.class_9334;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class KnotClient {
    private static final Logger LOGGER = LoggerFactory.getLogger("Knot");
    private static boolean started;

    public static synchronized void startMods() throws Exception {
        if (started) {
            return;
        }
        started = true;
        for (String kind : List.of("main", "client")) {
            for (JsonObject mod : MixinAgent.mods()) {
                JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
                if (entrypoints != null && entrypoints.has(kind)) {
                    for (JsonElement name : entrypoints.getAsJsonArray(kind)) {
                        // Entries must be plain class names with a public no-argument constructor;
                        // Fabric Loader also accepts objects naming a language adapter, and field
                        // or method references.
                        Object entrypoint = Class.forName(name.getAsString()).getConstructor().newInstance();
                        if (kind.equals("main")) {
                            ((ModInitializer) entrypoint).onInitialize();
                        } else {
                            ((ClientModInitializer) entrypoint).onInitializeClient();
                        }
                    }
                }
            }
        }
    }

    /**
     * Fabric Loader's KnotClient launches Minecraft; this one builds a world and player, and uses
     * a written book read from the file in args[0] on the Narrator block. It logs the block's
     * redstone outputs every 50 ms whenever they change, until power is no longer positive. Then
     * it uses the Personal Book Reader and waits until the reader's status matches a fresh
     * reader's.
     */
    public static void main(String[] args) throws Exception {
        startMods();
        class_3218 world = new class_3218();
        class_3222 player = new class_3222(world);
        player.setPosition(0.5, 64, 2.5);
        world.addPlayer(player);
        class_746 clientPlayer = new class_746(new class_638());
        clientPlayer.setUuid(player.method_5667());
        class_310.method_1551().field_1724 = clientPlayer;

        class_2338 pos = new class_2338(0, 64, 0);
        class_1799 narrator = new class_1799(item("narrator"));
        ((class_1747) narrator.method_7909()).place(world, pos, player, narrator);
        class_1661 inventory = player.method_31548();
        inventory.setStack(0, book(Path.of(args[0])));
        LOGGER.info("Using the book on the Narrator block: {}", player.interactBlock(class_1268.MAIN_HAND, new class_3965(pos, class_2350.UP)));
        int power = -1, comparator = -1;
        do {
            world.tick();
            class_2680 state = world.method_8320(pos);
            int newPower = state.method_26195(world, pos, class_2350.UP);
            int newComparator = state.method_26176(world, pos, class_2350.UP);
            if (newPower != power || newComparator != comparator) {
                LOGGER.info("Narrator block: redstone power {}, comparator output {}", newPower, newComparator);
                power = newPower;
                comparator = newComparator;
            }
            Thread.sleep(50);
        } while (power > 0);

        class_1799 reader = new class_1799(item("personal_book_reader"));
        inventory.setStack(1, reader);
        class_1703 handler = player.field_7512;
        click(handler, player, inventory.method_5438(0));
        click(handler, player, reader);
        inventory.setSelectedSlot(1);
        for (int i = 0; i < inventory.size(); i++) {
            clientPlayer.method_31548().setStack(i, inventory.method_5438(i));
        }
        class_9331<?> status = class_7923.field_49658.get(class_2960.method_60655("personalreader", "personal_reader_status"));
        Object stopped = new class_1799(reader.method_7909()).method_58694(status);
        LOGGER.info("Using the Personal Book Reader: {}", reader.method_7909().method_7836(world, player, class_1268.MAIN_HAND));
        while (!stopped.equals(reader.method_58694(status))) {
            Thread.sleep(50);
        }
        LOGGER.info("Personal Book Reader finished");
    }

    private static class_1792 item(String name) {
        return class_7923.field_41178.get(class_2960.method_60655("personalreader", name));
    }

    private static class_1799 book(Path file) throws Exception {
        List<class_9262<class_2561>> pages = new ArrayList<>();
        for (String page : Files.readString(file).split("(?m)^---\\s*$")) {
            pages.add(class_9262.of(class_2561.method_30163(page.strip())));
        }
        String title = file.getFileName().toString().replaceFirst("\\.[^.]*$", "");
        class_1799 book = new class_1799(class_1802.WRITTEN_BOOK, 2);
        book.method_57379(class_9334.field_49606, new class_9302(class_9262.of(title), "Knot", pages));
        return book;
    }

    private static void click(class_1703 handler, class_3222 player, class_1799 stack) {
        int slot = 0;
        while (handler.field_7761.get(slot).method_7677() != stack) {
            slot++;
        }
        handler.onSlotClick(slot, 0, class_1713.PICKUP, player);
    }
}
