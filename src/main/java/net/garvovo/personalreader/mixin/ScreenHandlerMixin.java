/*
 * Adds two head hooks to class_1703 that stop a reader's narration when it goes into a container
 * instead of the player's own inventory. updatedInsertItem acts for any handler other than
 * class_1723 when a reader's target range starts at a slot not backed by a class_1661.
 * updatedInternalOnSlotClick acts for listed handler types, treating slot indices up to a per-type
 * bound as container slots. Neither hook cancels, so vanilla logic always runs afterwards; both
 * stop narration by cancelling the narrator and removing the ObjectManager entry under the
 * reader's UUID.
 */
package net.garvovo.personalreader.mixin;

import java.util.UUID;

import net.garvovo.personalreader.component.ModDataComponentTypes;
import net.garvovo.personalreader.item.ModItems;
import net.garvovo.personalreader.sound.PersonalBookReaderNarratorInstance;
import net.garvovo.personalreader.util.ObjectManager;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1706;
import net.minecraft.class_1713;
import net.minecraft.class_1714;
import net.minecraft.class_1716;
import net.minecraft.class_1722;
import net.minecraft.class_1723;
import net.minecraft.class_1733;
import net.minecraft.class_1799;
import net.minecraft.class_3705;
import net.minecraft.class_3706;
import net.minecraft.class_3858;
import net.minecraft.class_3917;
import net.minecraft.class_8881;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1703.class)
public abstract class ScreenHandlerMixin {
    /**
     * The shadowed handler type may be null; the click hook compares it by reference with two
     * class_3917 constants.
     */
    @Shadow @Final @Nullable private class_3917<?> field_17493;

    @Shadow public abstract class_1799 method_34255();

    @Inject(
            at = @At("HEAD"),
            method = "method_7616(Lnet/minecraft/class_1799;IIZ)Z"
    )
    private void updatedInsertItem(class_1799 stack, int startIndex, int endIndex, boolean fromLast, CallbackInfoReturnable<Boolean> cir) {
        // Casting through Object lets the mixin treat itself as the handler instance it is applied
        // to.
        class_1703 handler = ((class_1703)(Object)this);
        // Shift-moving within the player's own inventory, or into its slots in any screen, keeps the
        // narration running. The target slot is looked up only for a reader.
        if (!(handler instanceof class_1723)) {
            // Only the slot at startIndex is checked, so a range that starts on a
            // class_1661-backed slot keeps the narration whatever the later slots are.
            if (stack.method_31574(ModItems.PERSONAL_BOOK_READER) && !(handler.field_7761.get(startIndex).field_7871 instanceof class_1661)) {
                UUID uuid = stack.method_58694(ModDataComponentTypes.PERSONAL_READER_CONTENTS).getUuid();
                if (ObjectManager.getPersonal(uuid) instanceof PersonalBookReaderNarratorInstance narrator) {
                    PersonalBookReaderNarratorInstance.cancel(narrator);
                    ObjectManager.removePersonal(uuid);
                }
            }
        }
    }

    @Inject(
            at = @At("HEAD"),
            method = "method_30010(IILnet/minecraft/class_1713;Lnet/minecraft/class_1657;)V"
    )
    private void updatedInternalOnSlotClick(int slotIndex, int button, class_1713 actionType, class_1657 player, CallbackInfo ci) {
        class_1703 handler = ((class_1703)(Object)this);
        class_3917<?> handlerType = this.field_17493;
        // Read at HEAD, so it is the stack from before the click is processed.
        class_1799 original = this.method_34255();
        // Placing the reader into one of the container's own slots (outside the player inventory) stops its narration
        if (!(handler instanceof class_1723) && slotIndex != -999 && original.method_31574(ModItems.PERSONAL_BOOK_READER) && ((handlerType == class_3917.field_17327 && slotIndex <= 53) || (handlerType == class_3917.field_17326 && slotIndex <= 26) || (handler instanceof class_1716 && slotIndex <= 8) || (handler instanceof class_1706 && slotIndex <= 2) || (handler instanceof class_1733 && slotIndex <= 26) || (handler instanceof class_1714 && slotIndex <= 9) || (handler instanceof class_8881 && slotIndex <= 9) || ((handler instanceof class_3858 || handler instanceof class_3705 || handler instanceof class_3706) && slotIndex <= 2) || (handler instanceof class_1722 && slotIndex <= 4))) {
            UUID uuid = original.method_58694(ModDataComponentTypes.PERSONAL_READER_CONTENTS).getUuid();
            if (ObjectManager.getPersonal(uuid) instanceof PersonalBookReaderNarratorInstance narrator) {
                PersonalBookReaderNarratorInstance.cancel(narrator);
                ObjectManager.removePersonal(uuid);
            }
        }
    }
}
