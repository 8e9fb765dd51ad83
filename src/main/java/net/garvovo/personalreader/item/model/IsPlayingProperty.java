/*
 * An item-model boolean property that is true when a stack's status component exists and is not
 * the DEFAULT instance. It has no settings, so its codec is a unit codec around one shared
 * instance. ModBooleanProperties registers it as personalreader:is_playing.
 */
package net.garvovo.personalreader.item.model;

import com.mojang.serialization.MapCodec;

import net.garvovo.personalreader.component.ModDataComponentTypes;
import net.garvovo.personalreader.component.PersonalReaderStatusComponent;
import net.minecraft.class_10460;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_638;
import net.minecraft.class_811;

import org.jetbrains.annotations.Nullable;

public class IsPlayingProperty implements class_10460 {
    public static final MapCodec<IsPlayingProperty> CODEC = MapCodec.unit(new IsPlayingProperty());
    @Override
    public MapCodec<? extends class_10460> method_65637() {
        return CODEC;
    }

    @Override
    public boolean method_65638(class_1799 stack, @Nullable class_638 world, @Nullable class_1309 user, int seed, class_811 transformationMode) {
        var statusComponent = stack.method_58694(ModDataComponentTypes.PERSONAL_READER_STATUS);
        // Stacks without the status component fall to false.
        if (statusComponent != null && statusComponent != PersonalReaderStatusComponent.DEFAULT) {
            return true;
        }
        return false;
    }
}
