/*
 * Registers each server-to-client payload ID with its codec so the payload can be sent.
 * ModStartTest sends all four payloads, since sending one that was never registered fails.
 */
package net.garvovo.personalreader.network;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;

public class ModNetworkRegistry {
    /**
     * Registers the four server-to-client payload types; runs on both sides during mod init.
     */
    public static void registerNetworkHandling() {
        PayloadTypeRegistry.playS2C().register(PersonalReaderPlayS2CPacket.ID, PersonalReaderPlayS2CPacket.CODEC);
        PayloadTypeRegistry.playS2C().register(PersonalReaderStopS2CPacket.ID, PersonalReaderStopS2CPacket.CODEC);
        PayloadTypeRegistry.playS2C().register(NarratorBlockPhraseS2CPacket.ID, NarratorBlockPhraseS2CPacket.CODEC);
        PayloadTypeRegistry.playS2C().register(NarratorBlockStopS2CPacket.ID, NarratorBlockStopS2CPacket.CODEC);
    }
}
