/*
 * A block whose block entity holds one book and narrates it. The HAS_RECORD flag records whether a
 * book is inside; it decides how clicks behave and whether the entity ticks. An item click on an
 * empty narrator hands the stack to NarrationEntry.tryReadStack, while a click on a filled one
 * ejects the book. Redstone and comparator queries are answered by the NarratorBlockEntity at the
 * position.
 */
package net.garvovo.personalreader.block.custom;

import com.mojang.serialization.MapCodec;

import net.garvovo.personalreader.block.entity.ModBlockEntities;
import net.garvovo.personalreader.block.entity.custom.NarratorBlockEntity;
import net.garvovo.personalreader.block.narrator.NarrationEntry;
import net.minecraft.class_1264;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2769;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;

public class NarratorBlock extends class_2237 {
    public static final MapCodec<NarratorBlock> CODEC = method_54094(NarratorBlock::new);
    public MapCodec<NarratorBlock> method_53969() {
        return CODEC;
    }
    public static final class_2746 HAS_RECORD = class_2741.field_12544;


    public NarratorBlock(class_4970.class_2251 settings) {
        super(settings);
        // Every new block defaults to HAS_RECORD false, so a narrator starts empty unless
        // placement finds saved book data.
        this.method_9590(this.field_10647.method_11664().method_11657(HAS_RECORD, false));
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 itemStack) {
        super.method_9567(world, pos, state, placer, itemStack);

        // A stack whose block-entity data carries the book key is placed already holding a book.
        // Flag 2 sends the state to clients.
        class_9279 nbtComponent = itemStack.method_58695(class_9334.field_49611, class_9279.field_49302);
        if (nbtComponent.method_57461().method_10545(NarratorBlockEntity.BOOK_ITEM_NBT_KEY)) {
            world.method_8652(pos, state.method_11657(HAS_RECORD, true), 2);
        }
    }

    /**
     * With a book inside and a narrator entity present, ejects the book and reports success;
     * otherwise it returns a pass result so other handling continues.
     */
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (state.method_11654(HAS_RECORD)) {
            class_2586 be = world.method_8321(pos);
            if (be instanceof NarratorBlockEntity narrator) {
                narrator.dropBook();
                return class_1269.field_5812;
            }
        }

        return class_1269.field_5811;
    }

    /**
     * A filled narrator never reads the held stack and passes to the plain use handling, which is
     * where the book is ejected. Only an accepted result from tryReadStack is returned; any other
     * outcome also passes on, so a failed read does not end the interaction.
     */
    protected class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        if (state.method_11654(HAS_RECORD)) {
            return class_1269.field_52423;
        } else {
            class_1269 result = NarrationEntry.tryReadStack(world, pos, stack, player);
            return (result.method_23665()) ? result : class_1269.field_52423;
        }
    }

    /**
     * Delegates to the shared scatter helper when the block is replaced; the entity's own
     * replacement hook also drops the book.
     */
    protected void method_66388(class_2680 state, class_3218 world, class_2338 pos, boolean moved) {
        class_1264.method_66221(state, world, pos);
    }


    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new NarratorBlockEntity(pos, state);
    }

    public boolean method_9506(class_2680 state) {
        return true;
    }

    /**
     * Weak power on every side comes from the entity: 15 while its manager plays, otherwise 0, and
     * 0 when no narrator entity is found.
     */
    public int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        class_2586 be = world.method_8321(pos);
        if (be instanceof NarratorBlockEntity narrator) {
            return narrator.getRedstonePower();
        }
        return 0;
    }

    /**
     * Strong power mirrors weak power, so the block also powers through a solid block it touches.
     */
    public int method_9603(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        return this.method_9524(state, world, pos, direction);
    }

    protected boolean method_9498(class_2680 state) {
        return true;
    }

    /**
     * Comparator signal is the book's page count clamped to 1..15, or 0 with no book or no
     * narrator entity.
     */
    protected int method_9572(class_2680 state, class_1937 world, class_2338 pos, class_2350 direction) {
        class_2586 blockEntity = world.method_8321(pos);
        if (blockEntity instanceof NarratorBlockEntity narratorBlockEntity) {
            return narratorBlockEntity.getComparatorOutput();
        }
        return 0;
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(new class_2769[]{HAS_RECORD});
    }

    @Nullable
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        return state.method_11654(HAS_RECORD)
                ? method_31618(type, ModBlockEntities.NARRATOR_BE, (blockWorld, blockPos, blockState, blockEntity) -> {
                    NarratorBlockEntity.tick(blockWorld, blockPos, blockState, blockEntity);
                })

                : null;
    }
}
