/*
 * Stores a single book stack and drives its narration through a NarratorManager tied to this
 * position. Setting the stack through method_54077 updates the block's HAS_RECORD state, rebuilds
 * the NarrationEntry, and starts or stops narration on the server. The static tick runs only while
 * the block holds a book; it keeps track of which players are in range as listeners, advances the
 * manager and records the phrase index. Saving keeps the book and that index, and loading marks a
 * restore that the next server tick resumes from the saved phrase.
 */
package net.garvovo.personalreader.block.entity.custom;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.garvovo.personalreader.block.custom.NarratorBlock;
import net.garvovo.personalreader.block.entity.ModBlockEntities;
import net.garvovo.personalreader.block.narrator.NarrationEntry;
import net.garvovo.personalreader.block.narrator.NarratorManager;
import net.garvovo.personalreader.config.Config;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1263;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1843;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3532;
import net.minecraft.class_5712;
import net.minecraft.class_8181;
import net.minecraft.class_9302;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;

public class NarratorBlockEntity extends class_2586 implements class_8181.class_9210 {
    public static final String BOOK_ITEM_NBT_KEY = "BookItem";

    /**
     * Starts empty; the entity holds only one stack, matching the single slot reported by
     * method_5444.
     */
    private class_1799 bookStack = class_1799.field_8037;

    /**
     * Rebuilt from the book stack by NarrationEntry.fromStack; when it is null, nothing is started
     * or restored.
     */
    @Nullable
    private NarrationEntry narration;
    private final NarratorManager manager;

    /**
     * UUIDs of players found in range on the previous tick; a player in range now but missing from
     * this set is added as a listener once.
     */
    private final Set<UUID> playersInRange = new HashSet<>();

    /**
     * Last phrase index recorded for saving, read back on load so narration can resume there.
     */
    private int persistedCurrentPhraseIndex = 0;
    /**
     * Set by load when a book with narration was read; it is consumed in tick, which has the
     * server world that restoreState needs.
     */
    private boolean pendingRestore = false;

    public NarratorBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.NARRATOR_BE, pos, state);

        this.manager = new NarratorManager(pos);
    }

    public NarratorManager getManager() {
        return this.manager;
    }

    private void onBookStackChanged(boolean hasBook) {
        // The state is written only if the world's state here is still this entity's cached state,
        // so an entity whose block was replaced does not write HAS_RECORD onto another block. Flag
        // 2 sends the change to clients, and a game event is emitted for it.
        if (this.field_11863 != null && this.field_11863.method_8320(this.method_11016()) == this.method_11010()) {
            this.field_11863.method_8652(this.method_11016(), this.method_11010().method_11657(NarratorBlock.HAS_RECORD, hasBook), 2);
            this.field_11863.method_43276(class_5712.field_28733, this.method_11016(), class_5712.class_7397.method_43287(this.method_11010()));
        }

        // Neighbour and comparator updates run even when the state was not written, so redstone
        // readers query power and page count again.
        if (this.field_11863 instanceof class_3218 serverWorld) {
            serverWorld.method_8408(this.field_11867, this.method_11010().method_26204());
            serverWorld.method_8455(this.field_11867, this.method_11010().method_26204());
        }

    }


    /**
     * Server only. Empties the slot through method_54077, which also clears HAS_RECORD and stops
     * narration, then spawns a copy of the old stack as an item entity with the default pickup
     * delay.
     */
    public void dropBook() {
        if (this.field_11863 != null && !this.field_11863.method_8608()) {
            class_1799 stack = this.method_54079();
            if (!stack.method_7960()) {
                this.method_54077(class_1799.field_8037);
                // Spawn point is the block centre raised by 1, with random x and z offsets in
                // [-0.35, 0.35).
                class_243 vec = class_243.method_24953(this.field_11867).method_1031(this.field_11863.field_9229.method_43058() * 0.7 - 0.35, 1.0, this.field_11863.field_9229.method_43058() * 0.7 - 0.35);
                class_1542 entity = new class_1542(this.field_11863, vec.field_1352, vec.field_1351, vec.field_1350, stack.method_7972());
                entity.method_6988();
                this.field_11863.method_8649(entity);
            }
        }
    }

    /**
     * Runs only on a server world. A restore pending from load runs first and only once; it
     * resumes narration only if a book with narration is still present, and the flag is cleared
     * either way.
     */
    public static void tick(class_1937 world, class_2338 pos, class_2680 state, NarratorBlockEntity be) {
        if (world instanceof class_3218 serverWorld) {
            if (be.pendingRestore) {
                if (!be.bookStack.method_7960() && be.narration != null) {
                    be.manager.restoreState(be.narration, be.persistedCurrentPhraseIndex, serverWorld);
                    be.onNarrationStarted();
                }
                be.pendingRestore = false;
            }
            Set<UUID> currentPlayers = new HashSet<>();

            for (class_3222 player : serverWorld.method_18456()) {
                // Squared distance from the block centre is compared to the squared configured
                // range, so no square root is needed; a range of 16 admits squared distances up to
                // 256.
                boolean inRange = player.method_5649(pos.method_10263() + 0.5D, pos.method_10264() + 0.5D, pos.method_10260() + 0.5D) <= Config.narratorBlockNarrationRange * Config.narratorBlockNarrationRange;
                if (inRange) {
                    currentPlayers.add(player.method_5667());

                    if (!be.playersInRange.contains(player.method_5667())) {
                        be.manager.addListener(player);
                    }
                } else if (be.manager.hasListener(player)) {
                    // Players who left range are removed as listeners, also those the narration
                    // started with before this entity's first tick saw them.
                    be.manager.removeListener(player);
                }
            }

            // The set is replaced with this tick's players, so someone who leaves and comes back
            // is added as a listener again.
            be.playersInRange.clear();
            be.playersInRange.addAll(currentPlayers);

            // The manager advances after the listeners are updated, then the phrase index it
            // reached is recorded.
            be.manager.tick(serverWorld);
            be.updatePersistedIndex();
        }
    }

    public class_1799 method_54079() {
        return this.bookStack;
    }

    /**
     * The count is not used: the whole stack is taken, and the slot is emptied through
     * method_54077 with all its side effects.
     */
    public class_1799 method_54078(int count) {
        class_1799 stack = this.bookStack;
        this.method_54077(class_1799.field_8037);
        return stack;
    }

    /**
     * This is the central setter. It updates HAS_RECORD and rebuilds the narration. On the server
     * it then starts narration when the new stack yields one, or stops the manager otherwise, and
     * finally notifies comparators and neighbours.
     */
    public void method_54077(class_1799 stack) {
        this.bookStack = stack;
        boolean hasBook = !stack.method_7960();
        this.onBookStackChanged(hasBook);

        this.narration = NarrationEntry.fromStack(stack);

        // The client check makes the cast to the server world hold.
        if (this.field_11863 != null && !this.field_11863.method_8608()) {
            class_3218 serverWorld = (class_3218)this.field_11863;
            if (hasBook && this.narration != null) {
                this.manager.startNarration(this.narration.lines(), serverWorld);
                serverWorld.method_8408(this.field_11867, this.method_11010().method_26204());
            } else {
                this.manager.stopNarration();
            }

            serverWorld.method_8455(this.field_11867, this.method_11010().method_26204());
            serverWorld.method_8408(this.field_11867, this.method_11010().method_26204());
        }
    }

    public int method_5444() {
        return 1;
    }

    public class_2586 method_54080() {
        return this;
    }

    /**
     * Accepts only a class_1843 item into an empty slot, so hoppers cannot add to or replace a
     * book.
     */
    public boolean method_5437(int slot, class_1799 stack) {
        return stack.method_7909() instanceof class_1843 && this.method_5438(slot).method_7960();
    }

    /**
     * When the block is replaced, the book is dropped and narration stopped before the superclass
     * handles removal.
     */
    @Override
    public void method_66473(class_2338 pos, class_2680 oldState) {
        this.dropBook();
        if (!this.field_11863.method_8608()) {
            this.manager.stopNarration();
            if (this.field_11863 instanceof class_3218 serverWorld) {
                serverWorld.method_8455(pos, this.method_11010().method_26204());
                serverWorld.method_8408(pos, this.method_11010().method_26204());
            }
        }

        super.method_66473(pos, oldState);
    }

    /**
     * Hoppers can pull the book out only while the manager is not playing.
     */
    public boolean method_49104(class_1263 hopperInventory, int slot, class_1799 stack) {
        return !this.manager.isPlaying();
    }

    public int getComparatorOutput() {
        if (!this.bookStack.method_7960() && this.bookStack.method_7909() instanceof class_1843) {
            // The default content has no pages, so a book without content still reports 1; for
            // example, 30 pages clamps to 15.
            int pageCount = this.bookStack.method_57353().method_58695(class_9334.field_49606, class_9302.field_49829).comp_2422().size();
            return class_3532.method_15340(pageCount, 1, 15);
        } else {
            return 0;
        }
    }

    public int getRedstonePower() {
        return this.manager.isPlaying() ? 15 : 0;
    }

    public void onNarrationStarted() {
        if (this.field_11863 instanceof class_3218 serverWorld) {
            serverWorld.method_8408(this.field_11867, this.method_11010().method_26204());
            serverWorld.method_8455(this.field_11867, this.method_11010().method_26204());
        }

    }

    public void onNarrationFinished() {
        if (this.field_11863 instanceof class_3218 serverWorld) {
            serverWorld.method_8455(this.field_11867, this.method_11010().method_26204());
            serverWorld.method_8408(this.field_11867, this.method_11010().method_26204());
        }

    }

    /**
     * The entity is marked dirty only when the index changes, so a save is not requested every
     * tick.
     */
    private void updatePersistedIndex() {
        if (this.manager.isPlaying() && this.manager.getInstance() != null) {
            int currentIndex = this.manager.getInstance().getCurrentPhraseIndex();
            if (currentIndex != this.persistedCurrentPhraseIndex) {
                this.persistedCurrentPhraseIndex = currentIndex;
                this.method_5431();
            }

        }
    }

    @Override
    protected void method_11007(class_11372 view) {
        super.method_11007(view);
        // The book key is written only when a book is present; NarratorBlock checks this same key
        // on placed stacks.
        if (!this.bookStack.method_7960()) {
            view.method_71468(BOOK_ITEM_NBT_KEY, class_1799.field_24671, this.bookStack);
        }

        // The index is always written, even when there is no book.
        view.method_71465("CurrentPhraseIndex", this.persistedCurrentPhraseIndex);
    }

    @Override
    protected void method_11014(class_11368 view) {
        super.method_11014(view);
        // An absent book entry becomes an empty stack.
        this.bookStack = view.method_71426(BOOK_ITEM_NBT_KEY, class_1799.field_24671).orElse(class_1799.field_8037);
        // Fields are assigned directly rather than through method_54077, so loading neither
        // changes the state nor starts narration; playback resumes through pendingRestore on the
        // next tick.
        this.narration = NarrationEntry.fromStack(this.bookStack);
        this.persistedCurrentPhraseIndex = view.method_71424("CurrentPhraseIndex", 0);
        if (!this.bookStack.method_7960() && this.narration != null) {
            this.pendingRestore = true;
        }

    }
}
