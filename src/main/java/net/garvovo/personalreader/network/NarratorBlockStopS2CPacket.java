/*
 * Carries a narrator block's UUID and position to the client and hands the record to
 * ClientNarratorBlockManager.handleStopPacket. Unlike the phrase payload, it has no index and no
 * text.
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
import net.minecraft.class_9139;

/**
 * Ends a narrator block's reading on the client.
 */
public record NarratorBlockStopS2CPacket(UUID uuid, class_2338 pos) implements class_8710 {
    public static final class_8710.class_9154<NarratorBlockStopS2CPacket> ID = new class_8710.class_9154<>(class_2960.method_60655(PersonalReaderMod.MOD_ID, "narrator_block_stop"));
    /**
     * The UUID is written first and then the position, and both are read back in that order into
     * the constructor.
     */
    public static final class_9139<class_9129, NarratorBlockStopS2CPacket> CODEC = class_9139.method_56435(
            class_4844.field_48453, NarratorBlockStopS2CPacket::uuid,
            class_2338.field_48404, NarratorBlockStopS2CPacket::pos,
            NarratorBlockStopS2CPacket::new);

    @Override
    public class_8710.class_9154<NarratorBlockStopS2CPacket> method_56479() {
        return ID;
    }

    public void handlePacket(ClientPlayNetworking.Context context) {
        ClientNarratorBlockManager.handleStopPacket(this);
    }
}
