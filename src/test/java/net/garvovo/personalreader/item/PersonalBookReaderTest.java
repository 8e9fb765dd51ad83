/*
 * Exercises the reader item in a TestGame with a server player and a synced client player. Covered
 * are putting a book in and taking it out by inventory clicks, and starting, restarting and
 * stopping a reading with use. The rest checks each way of moving the reader away that must stop
 * its reading: dropping, bundles, the creative delete slot and cursor, containers, and
 * disconnecting. A reading counts as running while ObjectManager holds a personal entry under the
 * reader contents' UUID, and Narrator.SPOKEN records each phrase spoken. Tests change the minimum
 * phrase duration through Config. stopReadings puts it back, clears and removes every personal
 * reading and resets the screen, so no state carries into the next test.
 */
package net.garvovo.personalreader.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.text2speech.Narrator;

import java.util.List;
import java.util.UUID;

import net.garvovo.personalreader.TestGame;
import net.garvovo.personalreader.component.ModDataComponentTypes;
import net.garvovo.personalreader.component.PersonalReaderContentsComponent;
import net.garvovo.personalreader.config.Config;
import net.garvovo.personalreader.item.model.HasBookProperty;
import net.garvovo.personalreader.item.model.IsPlayingProperty;
import net.garvovo.personalreader.util.ObjectManager;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.SimpleInventory;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1722;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_481;
import net.minecraft.class_634;
import net.minecraft.class_746;
import net.minecraft.class_9276;
import net.minecraft.class_9334;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class PersonalBookReaderTest {
    private final TestGame game;
    private final class_746 client;
    /**
     * The configured minimum at construction, put back after each test because several tests
     * change it.
     */
    private final int minimum;

    PersonalBookReaderTest() throws Exception {
        game = new TestGame();
        client = game.clientPlayer;
        minimum = Config.narrationPhraseMinimumDurationMilliseconds;
    }

    @AfterEach
    void stopReadings() {
        Config.narrationPhraseMinimumDurationMilliseconds = minimum;
        // Each reading is cleared before it is removed.
        for (var narrator : ObjectManager.getAllPersonal()) {
            narrator.clear();
            ObjectManager.removePersonal(narrator.getUuid());
        }
        class_310.method_1551().method_1507(null);
    }

    /**
     * Each call gives a fresh UUID, so readers from separate calls never share a reading.
     */
    private static class_1799 reader(String... pages) {
        class_1799 reader = new class_1799(ModItems.PERSONAL_BOOK_READER);
        reader.method_57379(ModDataComponentTypes.PERSONAL_READER_CONTENTS, new PersonalReaderContentsComponent(TestGame.book(pages), UUID.randomUUID()));
        return reader;
    }

    private static PersonalReaderContentsComponent contents(class_1799 reader) {
        return reader.method_58694(ModDataComponentTypes.PERSONAL_READER_CONTENTS);
    }

    private static boolean reading(UUID uuid) {
        return ObjectManager.getPersonal(uuid) != null;
    }

    private static boolean isPlaying(class_1799 stack) {
        // Passes null for everything but the stack, which only works if the property reads nothing
        // else.
        return new IsPlayingProperty().method_65638(stack, null, null, 0, null);
    }

    /**
     * Places cursor on the handler's cursor, then clicks. In the player's own handler, slot 27
     * holds inventory slot 0, 28 holds slot 1 and so on. Button 0 puts a book in; button 1 takes
     * it out.
     */
    private static void click(class_1657 player, class_1703 handler, class_1799 cursor, int slot, int button) {
        handler.method_34254(cursor);
        handler.onSlotClick(slot, button, class_1713.PICKUP, player);
    }

    private void use() {
        game.player.method_6047().method_7909().method_7836(game.world, game.player, class_1268.MAIN_HAND);
    }

    // Both players hold it; its first phrase lasts a minute.
    private UUID play(int slot, class_1799 reader) {
        // A minute-long first phrase keeps the reading running through the test, so only the code
        // under test can stop it.
        Config.narrationPhraseMinimumDurationMilliseconds = 60_000;
        game.player.method_31548().setStack(slot, reader);
        game.player.method_31548().setSelectedSlot(slot);
        // Syncs before use so the client player holds a copy of the reader.
        game.syncClient();
        use();
        assertTrue(reading(contents(reader).getUuid()));
        return contents(reader).getUuid();
    }

    @Test
    void clicksPutAWrittenBookInAndTakeItOut() {
        class_1661 inventory = game.player.method_31548();
        class_1703 handler = game.player.field_7512;
        class_1799 reader = new class_1799(ModItems.PERSONAL_BOOK_READER);
        // Two books, so the one the reader takes leaves a count of 1.
        class_1799 books = TestGame.book("Hi.").method_46651(2);
        inventory.setStack(0, reader);
        click(game.player, handler, books, 27, 0);
        PersonalReaderContentsComponent contents = contents(reader);
        UUID uuid = contents.getUuid();
        assertEquals(1, books.method_7947());
        assertTrue(class_1799.areItemsAndComponentsEqual(books, contents.getItemStack()));
        assertTrue(new HasBookProperty().method_65638(reader, null, null, 0, null));
        // Clicking a book onto a full reader keeps the same contents, and the second recorded
        // sound must be class_3417.field_52372.
        click(game.player, handler, books, 27, 0);
        assertSame(contents, contents(reader));
        assertEquals(class_3417.field_52372, game.player.sounds.get(1).sound());
        inventory.setStack(0, reader);
        // Button 1 with an empty cursor puts the very book object held in the contents onto the
        // cursor.
        click(game.player, handler, class_1799.field_8037, 27, 1);
        assertSame(contents.getItemStack(), handler.method_34255());
        inventory.setStack(1, books);
        // The reader, as cursor, pulls the book out of slot 1 and keeps the UUID it had before the
        // book was taken out.
        click(game.player, handler, reader, 28, 0);
        assertTrue(books.method_7960());
        assertEquals(uuid, contents(reader).getUuid());
        // Button 1 onto empty slot 2 puts the book there and leaves the reader empty for the next
        // click.
        click(game.player, handler, reader, 29, 1);
        assertTrue(class_1799.areItemsAndComponentsEqual(contents.getItemStack(), inventory.method_5438(2)));
        inventory.setStack(3, new class_1799(class_1802.field_8407));
        // The class_1802.field_8407 item is refused, so the reader stays at DEFAULT.
        click(game.player, handler, reader, 30, 0);
        assertSame(PersonalReaderContentsComponent.DEFAULT, contents(reader));
        // Both sides run the click; only the server takes the book from its stack.
        class_1799 book = TestGame.book("Hi.");
        client.method_31548().setStack(0, new class_1799(ModItems.PERSONAL_BOOK_READER));
        click(client, client.field_7512, book, 27, 0);
        assertEquals(1, book.method_7947());
        assertFalse(new HasBookProperty().method_65638(reader, null, null, 0, null));
    }

    @Test
    void useReadsThePhrasesInTimeWhileShownPlaying() throws Exception {
        Config.narrationPhraseMinimumDurationMilliseconds = 150;
        class_1799 reader = reader("One. Two.");
        game.player.method_31548().setStack(0, reader);
        game.syncClient();
        use();
        // There is no sync after use, so use itself must tell the client that the reader is
        // playing.
        assertTrue(isPlaying(client.method_31548().method_5438(0)));
        game.tickUntil(() -> Narrator.SPOKEN.size() == 1);
        // Timing starts when the first phrase is recorded; the 130 ms bound below allows 20 ms
        // less than the minimum.
        long start = System.nanoTime();
        game.tickUntil(() -> Narrator.SPOKEN.size() == 2);
        // "One." lasts the 150 ms minimum.
        assertTrue(System.nanoTime() - start >= 130_000_000);
        // The reading ends by itself after the last phrase.
        game.tickUntil(() -> !reading(contents(reader).getUuid()));
        assertFalse(isPlaying(client.method_31548().method_5438(0)));
        assertEquals(List.of("One.", "Two."), Narrator.SPOKEN);
    }

    @Test
    void useAgainRestartsSneakUseStopsEmptyDoesNothing() throws Exception {
        Config.narrationPhraseMinimumDurationMilliseconds = 150;
        class_1799 reader = reader("One. Two.");
        game.player.method_31548().setStack(0, reader);
        use();
        game.tickUntil(() -> Narrator.SPOKEN.size() == 1);
        // A second use mid-reading restarts from the first phrase, which is why "One." is spoken
        // twice.
        use();
        game.tickUntil(() -> ObjectManager.getAllPersonal().isEmpty());
        assertEquals(List.of("One.", "One.", "Two."), Narrator.SPOKEN);
        UUID uuid = play(0, reader);
        game.player.setSneaking(true);
        // Sneaking use stops the reading and clears the playing state on the server's stack.
        use();
        assertFalse(reading(uuid));
        assertFalse(isPlaying(reader));
        game.player.method_31548().setStack(0, new class_1799(ModItems.PERSONAL_BOOK_READER));
        game.player.setSneaking(false);
        Narrator.SPOKEN.clear();
        // Use on an empty reader starts nothing and says nothing.
        use();
        assertTrue(ObjectManager.getAllPersonal().isEmpty() && Narrator.SPOKEN.isEmpty());
    }

    @Test
    void droppingTheReaderStopsItsReading() {
        UUID selected = play(0, reader("One."));
        // Drops through the player, which must stop the reading.
        game.player.method_37413(true);
        assertFalse(reading(selected));
        UUID thrown = play(0, reader("One."));
        // A THROW click with button 1 on slot 27, which is inventory slot 0, must stop it too.
        game.player.field_7512.onSlotClick(27, 1, class_1713.THROW, game.player);
        assertFalse(reading(thrown));
    }

    @Test
    void aReaderClickedIntoABundleBecomesItsContentsAndStops() {
        UUID first = play(0, reader("One."));
        class_1799 bundle = new class_1799(class_1802.BUNDLE);
        // The client clicks the bundle onto its copy of the reader, which goes into the bundle.
        click(client, client.field_7512, bundle, 27, 0);
        UUID second = play(0, reader("One."));
        class_1799 other = new class_1799(class_1802.BUNDLE);
        client.method_31548().setStack(1, other);
        // The reverse: the reader, as cursor, clicked onto a bundle in slot 1.
        click(client, client.field_7512, client.method_31548().removeStack(0), 28, 0);
        class_9276 one = bundle.method_58694(class_9334.field_49650), two = other.method_58694(class_9334.field_49650);
        // Each bundle holds one reader whose contents keep the UUID of the reading that was
        // running.
        assertEquals(List.of(1, 1, first, second), List.of(one.size(), two.size(), contents(one.get(0)).getUuid(), contents(two.get(0)).getUuid()));
        assertFalse(reading(first) || reading(second));
    }

    @Test
    void creativeDeleteSlotAndPuttingTheCursorDownStopIt() {
        class_1661 inventory = client.method_31548();
        client.setCreative(true);
        class_481 screen = new class_481(client);
        class_310.method_1551().method_1507(screen);
        class_481.class_483 handler = screen.getScreenHandler();
        UUID deposited = play(0, reader("One."));
        // Setting the cursor to the reader and then to nothing counts as putting it down, which
        // stops the reading.
        handler.method_34254(inventory.method_5438(0));
        handler.method_34254(class_1799.field_8037);
        assertFalse(reading(deposited));
        // After a click outside the screen it is being dropped; the drop stops it.
        UUID deleted = play(0, reader("One."));
        handler.method_34254(inventory.method_5438(0));
        screen.clickSlot(null, -999, 0, class_1713.PICKUP);
        handler.method_34254(class_1799.field_8037);
        // Emptying the cursor after a click outside the screen does not stop it.
        assertTrue(reading(deleted));
        // Only the click on the delete slot stops it.
        screen.clickSlot(screen.getDeleteItemSlot(), 0, 0, class_1713.field_7794);
        assertFalse(reading(deleted));
    }

    @Test
    void movingIntoAContainerStopsButNotWithinTheInventory() {
        class_1661 inventory = client.method_31548();
        UUID uuid = play(0, reader("One."));
        // field_7794 on slot 27 moves the reader to inventory slot 9, as the next line shows; the
        // reader is then clicked into slot 1.
        client.field_7512.onSlotClick(27, 0, class_1713.field_7794, client);
        click(client, client.field_7512, inventory.removeStack(9), 28, 0);
        // In this 27-slot chest handler the container slots come first, so slot 27 is inventory
        // slot 9 and slot 26 is the last chest slot.
        class_1703 chest = class_1703.genericContainer(1, inventory, new SimpleInventory(27));
        click(client, chest, inventory.removeStack(1), 27, 0);
        // Moving the reader within the player's inventory keeps the reading.
        assertTrue(reading(uuid));
        click(client, chest, inventory.removeStack(9), 26, 0);
        assertFalse(reading(uuid));
        UUID shifted = play(0, reader("One."));
        // With the same layout, slot 32 = 5 + 27 is inventory slot 0, so this moves the reader
        // into the 5-slot container.
        new class_1722(2, inventory, new SimpleInventory(5)).onSlotClick(32, 0, class_1713.field_7794, client);
        assertFalse(reading(shifted));
    }

    @Test
    void disconnectClearsEveryPersonalReading() {
        play(0, reader("One."));
        play(1, reader("One."));
        // Calls every registered disconnect listener directly.
        for (var listener : ClientPlayConnectionEvents.DISCONNECT.listeners()) {
            listener.onPlayDisconnect(new class_634(), class_310.method_1551());
        }
        assertTrue(ObjectManager.getAllPersonal().isEmpty());
        // Neither client copy may still show as playing.
        assertFalse(isPlaying(client.method_31548().method_5438(0)) || isPlaying(client.method_31548().method_5438(1)));
    }
}
