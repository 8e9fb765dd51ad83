/*
 * Builds the three personalreader item data component types and registers them. Each type pairs
 * its record's Codec with the record's packet codec.
 */
package net.garvovo.personalreader.component;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9331;

public class ModDataComponentTypes {
    public static final class_9331<PersonalReaderContentsComponent> PERSONAL_READER_CONTENTS = class_9331.<PersonalReaderContentsComponent>method_57873()
            .method_57881(PersonalReaderContentsComponent.CODEC)
            .method_57882(PersonalReaderContentsComponent.PACKET_CODEC)
            .method_57880();

    public static final class_9331<PersonalReaderStatusComponent> PERSONAL_READER_STATUS = class_9331.<PersonalReaderStatusComponent>method_57873()
            .method_57881(PersonalReaderStatusComponent.CODEC)
            .method_57882(PersonalReaderStatusComponent.PACKET_CODEC)
            .method_57880();

    public static final class_9331<PersonalReaderUuidComponent> PERSONAL_READER_UUID = class_9331.<PersonalReaderUuidComponent>method_57873()
            .method_57881(PersonalReaderUuidComponent.CODEC)
            .method_57882(PersonalReaderUuidComponent.PACKET_CODEC)
            .method_57880();

    /**
     * The fields are built when the class loads, but they are passed to class_2378.method_10230
     * only when this method runs, each under the id shown next to it.
     */
    public static void registerModDataComponentTypes() {
        // Register components
        class_2378.method_10230(class_7923.field_49658, class_2960.method_60655("personalreader", "personal_reader_contents"), PERSONAL_READER_CONTENTS);
        class_2378.method_10230(class_7923.field_49658, class_2960.method_60655("personalreader", "personal_reader_status"), PERSONAL_READER_STATUS);
        class_2378.method_10230(class_7923.field_49658, class_2960.method_60655("personalreader", "personal_reader_uuid"), PERSONAL_READER_UUID);
    }
}
