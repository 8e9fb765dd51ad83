/*
 * Carries a contents component as class_5632 data; contents() returns the same object as
 * contentsComponent().
 */
package net.garvovo.personalreader.component;

import net.minecraft.class_5632;

public record PersonalReaderTooltipData(PersonalReaderContentsComponent contentsComponent) implements class_5632 {
    public PersonalReaderContentsComponent contents() {
        return contentsComponent;
    }
}
