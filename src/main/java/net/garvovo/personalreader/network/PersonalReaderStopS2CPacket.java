/*
 * Carries only a reader UUID. On the client it ends that reader's playback and forgets it.
 */
package net.garvovo.personalreader.network;

import java.util.UUID;

import net.garvovo.personalreader.PersonalReaderMod;
import net.garvovo.personalreader.sound.PersonalBookReaderNarratorInstance;
import net.garvovo.personalreader.util.ObjectManager;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_4844;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Tells a client to stop the reading for the reader with this UUID, if any.
 */
public record PersonalReaderStopS2CPacket(UUID uuid) implements class_8710 {
    public static final class_8710.class_9154<PersonalReaderStopS2CPacket> ID = new class_8710.class_9154<>(class_2960.method_60655(PersonalReaderMod.MOD_ID, "personal_reader_stop"));
    public static final class_9139<class_9129, PersonalReaderStopS2CPacket> CODEC = class_9139.method_56434(
            class_4844.field_48453, PersonalReaderStopS2CPacket::uuid,
            PersonalReaderStopS2CPacket::new);

    @Override
    public class_8710.class_9154<PersonalReaderStopS2CPacket> method_56479() {
        return ID;
    }

    public void handlePacket(ClientPlayNetworking.Context context) {
        // When there is no entry, nothing happens. Otherwise cancel stops the timer, clears speech
        // and marks the reader as not playing. The entry is then removed, so a later play payload
        // starts fresh.
        if (ObjectManager.getPersonal(uuid) instanceof PersonalBookReaderNarratorInstance narrator) {
            PersonalBookReaderNarratorInstance.cancel(narrator);
            ObjectManager.removePersonal(uuid);
        }
    }
}
