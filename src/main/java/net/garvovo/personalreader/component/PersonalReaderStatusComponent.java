/*
 * Wraps one boolean as an immutable component. setStatus returns a new record instead of changing
 * this one.
 */
package net.garvovo.personalreader.component;

import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record PersonalReaderStatusComponent(boolean status) {

    public static final PersonalReaderStatusComponent DEFAULT = new PersonalReaderStatusComponent(false);

    public PersonalReaderStatusComponent setStatus(boolean newStatus) {return new PersonalReaderStatusComponent(newStatus);}
    public boolean getStatus() {return status;}

    /**
     * Encodes as a bare boolean rather than as an object with a field, mapping through the
     * constructor and status().
     */
    public static final Codec<PersonalReaderStatusComponent> CODEC = Codec.BOOL
            .xmap(PersonalReaderStatusComponent::new, PersonalReaderStatusComponent::status);

    public static final class_9139<ByteBuf, PersonalReaderStatusComponent> PACKET_CODEC = class_9135.field_48547.method_56432(PersonalReaderStatusComponent::new, PersonalReaderStatusComponent::status);
}
