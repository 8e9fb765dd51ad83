/*
 * Carries a book stack and a reader UUID to the client. There it builds a
 * PersonalBookReaderNarratorInstance, stores it in ObjectManager under that UUID and starts it
 * from the first phrase.
 */
package net.garvovo.personalreader.network;

import java.util.UUID;

import net.garvovo.personalreader.PersonalReaderMod;
import net.garvovo.personalreader.sound.PersonalBookReaderNarratorInstance;
import net.garvovo.personalreader.util.ObjectManager;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_4844;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Tells a client to read a book aloud for the reader with this UUID, replacing any reading for it.
 */
public record PersonalReaderPlayS2CPacket(class_1799 bookItem, UUID uuid) implements class_8710 {
    public static final class_8710.class_9154<PersonalReaderPlayS2CPacket> ID = new class_8710.class_9154<>(class_2960.method_60655(PersonalReaderMod.MOD_ID, "personal_reader_play"));
    public static final class_9139<class_9129, PersonalReaderPlayS2CPacket> CODEC = class_9139.method_56435(
            class_1799.field_48349, PersonalReaderPlayS2CPacket::bookItem,
            class_4844.field_48453, PersonalReaderPlayS2CPacket::uuid,
            PersonalReaderPlayS2CPacket::new);

    @Override
    public class_8710.class_9154<PersonalReaderPlayS2CPacket> method_56479() {
        return ID;
    }

    public void handlePacket(ClientPlayNetworking.Context context) {
        // getPersonal gives null when there is no entry, and the instanceof test skips that case
        // too. An earlier reading for the same UUID is cancelled first, so its timer stops and two
        // readings never speak at once.
        if (ObjectManager.getPersonal(uuid) instanceof PersonalBookReaderNarratorInstance old) {
            PersonalBookReaderNarratorInstance.cancel(old);
        }
        PersonalBookReaderNarratorInstance narrator = new PersonalBookReaderNarratorInstance(bookItem, uuid);
        // The new instance replaces any map entry for this UUID before playback starts.
        ObjectManager.addPersonal(narrator);
        narrator.play();
    }
}
