/*
 * Pairs an item stack with a UUID as an immutable component value, with a map codec and a packet
 * codec.
 */
package net.garvovo.personalreader.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.UUID;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_4844;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record PersonalReaderContentsComponent(class_1799 itemStack, UUID uuid) {

    // The default instance, shared across all
    public static final PersonalReaderContentsComponent DEFAULT = new PersonalReaderContentsComponent(new class_1799(class_1802.field_8407, 1), UUID.fromString("00000000-0000-0000-0000-000000000000"));

    /**
     * These two methods duplicate the record accessors itemStack() and uuid().
     */
    public class_1799 getItemStack() { return itemStack; }
    public UUID getUuid() { return uuid; }

    public static final Codec<PersonalReaderContentsComponent> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    class_1799.field_24671.fieldOf("itemstack").forGetter(PersonalReaderContentsComponent::itemStack),
                    class_4844.field_40825.fieldOf("uuid").forGetter(PersonalReaderContentsComponent::uuid)
            ).apply(instance, PersonalReaderContentsComponent::new));

    /**
     * Writes the stack first and then the UUID, and reads them back in the same order.
     */
    public static final class_9139<class_9129, PersonalReaderContentsComponent> PACKET_CODEC = class_9139.method_56435(
            class_1799.field_48349,
            PersonalReaderContentsComponent::itemStack,
            class_4844.field_48453,
            PersonalReaderContentsComponent::uuid,
            PersonalReaderContentsComponent::new);
}
