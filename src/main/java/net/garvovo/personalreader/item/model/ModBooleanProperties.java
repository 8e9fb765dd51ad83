/*
 * Registers the two boolean property codecs under personalreader:has_book and
 * personalreader:is_playing, so item models can refer to them by those ids.
 */
package net.garvovo.personalreader.item.model;

import net.minecraft.class_10459;
import net.minecraft.class_2960;

public class ModBooleanProperties {
    public static void registerBooleanProperties(){
        class_10459.field_55372.method_65325(class_2960.method_60655("personalreader","has_book"), HasBookProperty.CODEC);
        class_10459.field_55372.method_65325(class_2960.method_60655("personalreader","is_playing"), IsPlayingProperty.CODEC);
    }
}
