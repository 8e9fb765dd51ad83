/*
 * Wraps a single UUID as an immutable component value, with a map codec and a packet codec.
 */
package net.garvovo.personalreader.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.UUID;

import net.minecraft.class_4844;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record PersonalReaderUuidComponent(UUID uuid) {

    public static final PersonalReaderUuidComponent DEFAULT = new PersonalReaderUuidComponent(UUID.fromString("00000000-0000-0000-0000-000000000000"));

    public UUID getUuid() {return uuid;}

    /**
     * Unlike the status component's bare codec, this one encodes an object whose only field is
     * "uuid".
     */
    public static final Codec<PersonalReaderUuidComponent> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    class_4844.field_40825.fieldOf("uuid").forGetter(PersonalReaderUuidComponent::uuid)
            ).apply(instance, PersonalReaderUuidComponent::new));

    /**
     * Sends only the UUID and rebuilds the record through its constructor on read.
     */
    public static final class_9139<class_9129, PersonalReaderUuidComponent> PACKET_CODEC = class_9139.method_56434(
            class_4844.field_48453,
            PersonalReaderUuidComponent::uuid,
            PersonalReaderUuidComponent::new);
}
