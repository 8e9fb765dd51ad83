/*
 * Carries one phrase of a narrator block's reading to the client, with the block's UUID, its
 * position and the phrase's index. On arrival the client hands the whole record to
 * ClientNarratorBlockManager.handlePhrasePacket.
 */
package net.garvovo.personalreader.network;

import java.util.UUID;

import net.garvovo.personalreader.PersonalReaderMod;
import net.garvovo.personalreader.block.narrator.ClientNarratorBlockManager;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_4844;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * One phrase of a narrator block's reading, with its index in the book's phrase list.
 */
public record NarratorBlockPhraseS2CPacket(UUID uuid, class_2338 pos, int index, String phrase) implements class_8710 {
    public static final class_8710.class_9154<NarratorBlockPhraseS2CPacket> ID = new class_8710.class_9154<>(class_2960.method_60655(PersonalReaderMod.MOD_ID, "narrator_block_phrase"));
    /**
     * Fields are encoded in the order of these pairs and decoded into the canonical constructor in
     * that same order, so the pairs must follow the order of the record's components.
     */
    public static final class_9139<class_9129, NarratorBlockPhraseS2CPacket> CODEC = class_9139.method_56905(
            class_4844.field_48453, NarratorBlockPhraseS2CPacket::uuid,
            class_2338.field_48404, NarratorBlockPhraseS2CPacket::pos,
            class_9135.field_48550, NarratorBlockPhraseS2CPacket::index,
            class_9135.field_48554, NarratorBlockPhraseS2CPacket::phrase,
            NarratorBlockPhraseS2CPacket::new);

    @Override
    public class_8710.class_9154<NarratorBlockPhraseS2CPacket> method_56479() {
        return ID;
    }

    /**
     * The networking context is not used; all handling happens in the manager.
     */
    public void handlePacket(ClientPlayNetworking.Context context) {
        ClientNarratorBlockManager.handlePhrasePacket(this);
    }
}
