/*
 * Game tests for the narrator block at one fixed position. They cover reading a used book aloud
 * phrase by phrase with the right timing, power, comparator output and particles. They also cover
 * refusing a second book, ejecting the book on an empty-hand use, stopping and resuming for a
 * player who leaves and re-enters range, resuming from saved data after the block is broken, and
 * clearing the client's block narrators on disconnect. Each test gets a new TestGame, and the
 * block is replaced with air afterwards, so no playback carries over.
 */
package net.garvovo.personalreader.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.text2speech.Narrator;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.garvovo.personalreader.TestGame;
import net.garvovo.personalreader.block.custom.NarratorBlock;
import net.garvovo.personalreader.block.entity.custom.NarratorBlockEntity;
import net.garvovo.personalreader.block.narrator.ClientNarratorBlockManager;
import net.garvovo.personalreader.block.narrator.NarratorManager;
import net.garvovo.personalreader.network.NarratorBlockPhraseS2CPacket;
import net.garvovo.personalreader.sound.ServerNarratorBlockNarratorInstance;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.SimpleInventory;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1542;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class NarratorBlockTest {
    private final TestGame game = new TestGame();
    private final class_2338 pos = new class_2338(0, 64, 0);
    /**
     * Derived from the position, so it is the same key the client's narrator map uses for this
     * block.
     */
    private final UUID uuid = NarratorManager.getPersistentBlockUUID(pos);
    private final class_1747 item = (class_1747) ModBlocks.NARRATOR.asItem();
    /**
     * Joined with spaces into one page, each word becomes its own phrase. For example, "One." is
     * 1+1+1+5 = 8 ms, which is raised to the 30 ms minimum.
     */
    private final List<String> numbers = List.of("One.", "Two.", "Three.", "Four.", "Five.", "Six.", "Seven.", "Eight.");

    NarratorBlockTest() throws Exception {
    }

    @AfterEach
    void breakBlock() {
        game.world.method_8652(pos, class_2246.AIR.getDefaultState(), 3);
    }

    private NarratorBlockEntity place(class_1799 stack) {
        item.place(game.world, pos, game.player, stack);
        return (NarratorBlockEntity) game.world.method_8321(pos);
    }

    private class_1269 use(class_1799 stack) {
        game.player.method_31548().setStack(0, stack);
        return game.player.interactBlock(class_1268.MAIN_HAND, new class_3965(pos, class_2350.UP));
    }

    private class_2680 state() {
        return game.world.method_8320(pos);
    }

    private int power() {
        return state().method_26195(game.world, pos, class_2350.UP);
    }

    private int comparator() {
        return state().method_26176(game.world, pos, class_2350.UP);
    }

    @SuppressWarnings("unchecked")
    private static Map<UUID, ?> clientNarrators() throws Exception {
        Field field = ClientNarratorBlockManager.class.getDeclaredField("activeNarrators");
        field.setAccessible(true);
        return (Map<UUID, ?>) field.get(null);
    }

    @Test
    void bookUsedOnAPlacedBlockIsReadAloudWithPowerComparatorAndParticles() throws Exception {
        NarratorBlockEntity be = place(new class_1799(item));
        assertEquals(0, comparator());
        // Under TestGame's timings the first phrase takes 50 letters plus 11 spaces at 1 ms each
        // and 5 ms for the period, 66 ms in all. "Bye." and "End!" take 8 ms each and are raised
        // to 30 ms.
        List<String> phrases = List.of("A first phrase long enough to last more than the minimum time.", "Bye.", "End!");
        long start = System.nanoTime();
        // The first page's two sentences become two phrases and the second page a third, and the
        // book leaves the player's hand.
        assertEquals(class_1269.field_5812, use(TestGame.book(phrases.get(0) + " " + phrases.get(1), phrases.get(2))));
        assertTrue(game.player.method_6047().method_7960());
        assertTrue(state().method_11654(NarratorBlock.HAS_RECORD));
        assertEquals(15, power());
        assertEquals(15, state().method_26203(game.world, pos, class_2350.UP));
        assertEquals(2, comparator());
        assertFalse(be.method_49104(new SimpleInventory(5), 0, be.method_54079()));
        // There are no particles during the first 20 ticks; four appear with the twentieth.
        for (int i = 0; i < 20; i++) {
            assertEquals(0, game.world.particles.size());
            game.world.tick();
        }
        assertEquals(4, game.world.particles.size());
        long total = 0;
        // 66 + 30 + 30 = 126 ms under TestGame's timings.
        for (String phrase : phrases) total += ServerNarratorBlockNarratorInstance.phraseDuration(phrase);
        game.tickUntil(() -> power() == 0);
        // The elapsed time is at least the summed durations less 3 ms, which shows the phrases are
        // spaced by phraseDuration and not spoken all at once.
        assertTrue((System.nanoTime() - start) / 1_000_000 >= total - 3);
        assertEquals(phrases, Narrator.SPOKEN);
        assertEquals(0, state().method_26203(game.world, pos, class_2350.UP));
        // The value stays at 2 after the reading ends while the book remains in the block, whereas
        // the ejecting test below expects 0.
        assertEquals(2, comparator());
        assertTrue(be.method_49104(new SimpleInventory(5), 0, be.method_54079()));
        // Finishing the reading removes the block's narrator from the client map.
        assertFalse(clientNarrators().containsKey(uuid));
    }

    @Test
    void emptyHandEjectsTheBookAndStopsWhileABookOnAnOccupiedBlockIsNotTaken() throws Exception {
        place(new class_1799(item));
        use(TestGame.book(String.join(" ", numbers)));
        class_1799 other = TestGame.book("Other.");
        // A second book used on a block that already holds one is not consumed, so its count stays
        // 1.
        assertEquals(class_1269.field_52423, state().method_55780(other, game.world, game.player, class_1268.MAIN_HAND, new class_3965(pos, class_2350.UP)));
        assertEquals(1, other.method_7947());
        // Waits until reading has begun, so the empty-hand use interrupts a reading that is
        // running.
        game.tickUntil(() -> !Narrator.SPOKEN.isEmpty());
        assertEquals(class_1269.field_5812, use(class_1799.field_8037));
        int heard = Narrator.SPOKEN.size();
        // The ejected book is the world's first entity.
        class_1542 dropped = (class_1542) game.world.entities.get(0);
        assertTrue(dropped.getStack().method_31574(class_1802.WRITTEN_BOOK));
        assertEquals(65.5, dropped.getY());
        assertFalse(state().method_11654(NarratorBlock.HAS_RECORD));
        assertEquals(0, power());
        assertEquals(0, comparator());
        assertFalse(clientNarrators().containsKey(uuid));
        // 100 ms is longer than three 30 ms phrases, so a timer still running would have spoken
        // more.
        Thread.sleep(100);
        assertEquals(heard, Narrator.SPOKEN.size());
    }

    @Test
    void aPlayerLeavingRangeGetsAStopAndBackInRangeHearsTheFollowingPhrases() throws Exception {
        place(new class_1799(item));
        use(TestGame.book(String.join(" ", numbers)));
        // Leaves before the block's first tick, so only the narration's start knew it listened.
        for (int i = 0; i < 200 && Narrator.SPOKEN.isEmpty(); i++) Thread.sleep(1);
        // 16.6 − 0.5 = 16.1 blocks from the block centre along z, which is past the 16-block
        // range, so the next tick sends this player a stop.
        game.player.setPosition(0.5, 64.5, 16.6);
        game.world.tick();
        int heard = Narrator.SPOKEN.size();
        assertFalse(clientNarrators().containsKey(uuid));
        Thread.sleep(100);
        assertEquals(heard, Narrator.SPOKEN.size());
        // Exactly the configured range from the block centre is still in range.
        game.player.setPosition(0.5, 64.5, 16.5);
        game.tickUntil(() -> power() == 0);
        List<String> after = List.copyOf(Narrator.SPOKEN.subList(heard, Narrator.SPOKEN.size()));
        assertFalse(after.isEmpty());
        // At least one phrase was missed while the player was away. The phrases heard after
        // returning are the tail of the list, in order, with none repeated.
        assertTrue(heard + after.size() < numbers.size());
        assertEquals(numbers.subList(numbers.size() - after.size(), numbers.size()), after);
    }

    @Test
    void brokenBlockDropsItsBookAndItsSavedItemResumesAtTheSavedPhrase() throws Exception {
        NarratorBlockEntity be = place(new class_1799(item));
        use(TestGame.book(String.join(" ", numbers)));
        game.tickUntil(() -> Narrator.SPOKEN.size() >= 2);
        // After two phrases, one more tick lets the block entity store the current index in its
        // saved data.
        game.world.tick();
        class_2487 nbt = be.save();
        int index = (Integer) nbt.get("CurrentPhraseIndex");
        assertTrue(index > 0);
        // Breaking the block drops the book and stops the server playback.
        breakBlock();
        assertTrue(((class_1542) game.world.entities.get(0)).getStack().method_31574(class_1802.WRITTEN_BOOK));
        assertFalse(be.getManager().isPlaying());
        class_1799 saved = new class_1799(item);
        // The saved data goes onto a fresh block item, so placing that item restores the book and
        // the position in the reading.
        saved.method_57379(class_9334.field_49611, class_9279.of(nbt));
        NarratorBlockEntity restored = place(saved);
        assertTrue(state().method_11654(NarratorBlock.HAS_RECORD));
        int heard = Narrator.SPOKEN.size();
        game.world.neighborUpdates.clear();
        // One tick keeps the stored index, powers the block and updates the neighbours at its
        // position.
        game.world.tick();
        assertEquals(index, restored.save().get("CurrentPhraseIndex"));
        assertEquals(15, power());
        assertTrue(game.world.neighborUpdates.contains(pos));
        game.tickUntil(() -> Narrator.SPOKEN.size() > heard);
        // The first phrase heard after restoring is the one at the saved index, for example
        // "Three." for index 2, so the phrase in progress is read again.
        assertEquals(numbers.get(index), Narrator.SPOKEN.get(heard));
    }

    @Test
    void disconnectStopsEveryClientBlockNarrator() throws Exception {
        for (int x = 1; x < 3; x++) {
            class_2338 at = new class_2338(x, 0, 0);
            // Each phrase payload for a new position adds a client narrator under that position's
            // UUID.
            ServerPlayNetworking.send(game.player, new NarratorBlockPhraseS2CPacket(NarratorManager.getPersistentBlockUUID(at), at, 0, "Hi."));
        }
        // The check is "at least two" because the static map can still hold entries from other
        // tests.
        assertTrue(clientNarrators().size() >= 2);
        for (ClientPlayConnectionEvents.Disconnect listener : ClientPlayConnectionEvents.DISCONNECT.listeners()) {
            // Calls every registered disconnect listener directly, passing a null handler.
            listener.onPlayDisconnect(null, class_310.method_1551());
        }
        assertTrue(clientNarrators().isEmpty());
    }
}
