/*
 * Hooks the cursor-stack setter of the creative screen handler to stop a reader's narration when
 * the stack it holds is replaced by an empty one. All of these must hold: the client player's
 * method_68878 flag, a reader returned by method_34255, an empty new stack, a false
 * lastClickOutsideBounds on the open screen, and a contents component other than DEFAULT. That
 * flag is read by reflection in getIfLastClickOutsideBounds. The setter itself is never cancelled,
 * so the vanilla assignment still follows.
 */
package net.garvovo.personalreader.mixin;

import java.lang.reflect.Field;
import java.util.UUID;

import net.garvovo.personalreader.PersonalReaderMod;
import net.garvovo.personalreader.component.ModDataComponentTypes;
import net.garvovo.personalreader.component.PersonalReaderContentsComponent;
import net.garvovo.personalreader.item.ModItems;
import net.garvovo.personalreader.sound.PersonalBookReaderNarratorInstance;
import net.garvovo.personalreader.util.ObjectManager;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_3917;
import net.minecraft.class_481;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_481.class_483.class)
public abstract class CreativeScreenHandlerMixin extends class_1703 {
    /**
     * Called at HEAD, so it yields the handler's state from before the setter body runs.
     */
    @Shadow public abstract class_1799 method_34255();

    public CreativeScreenHandlerMixin(@Nullable class_3917<?> type, int syncId) {
        super(type, syncId);
    }

    @Inject(
            at = @At("HEAD"),
            method = "method_34254(Lnet/minecraft/class_1799;)V",
            cancellable = true
    )
    private void updatedSetCursorStack(class_1799 stack, CallbackInfo ci) {
        // The reflective read only runs after the cheaper checks pass, and the identity check
        // against DEFAULT comes before getUuid is read below.
        if (class_310.method_1551().field_1724.method_68878() && this.method_34255().method_31574(ModItems.PERSONAL_BOOK_READER) && stack.method_7960() && !this.getIfLastClickOutsideBounds() && this.method_34255().method_58694(ModDataComponentTypes.PERSONAL_READER_CONTENTS) != PersonalReaderContentsComponent.DEFAULT) {
            UUID uuid = this.method_34255().method_58694(ModDataComponentTypes.PERSONAL_READER_CONTENTS).getUuid();
            if (ObjectManager.getPersonal(uuid) instanceof PersonalBookReaderNarratorInstance narrator) {
                PersonalBookReaderNarratorInstance.cancel(narrator);
                ObjectManager.removePersonal(uuid);
            }
        }
    }

    @Unique
    public boolean getIfLastClickOutsideBounds() {
        try {
            // Reads the private flag of the open creative screen
            Field lastClickField = class_481.class.getDeclaredField("lastClickOutsideBounds");
            lastClickField.setAccessible(true);
            // The client's field_1755 is the instance read; if it is not a class_481, get throws,
            // and the catch again returns false.
            return (boolean) lastClickField.get(class_310.method_1551().field_1755);
        } catch (Exception e) {
            PersonalReaderMod.LOGGER.info("getIfLastClickOutsideBounds failed!");
            return false;
        }
    }
}
