/*
 * Takes over the two click handlers of class_5537 when the click type is class_5536.field_27013
 * and the clicked stack is a personal book reader. In that case the handler copies the reader and
 * tries to insert the original through a builder over the stack's class_9276 component. If the
 * insert succeeds, the contents are rebuilt so that only the copy remains. Both handlers then
 * store the built component, call the shadowed method_64502 and cancel with true. For any other
 * click, the vanilla method runs, unless the component is missing, in which case the hook cancels
 * with false.
 */
package net.garvovo.personalreader.mixin;

import java.util.UUID;

import net.garvovo.personalreader.component.ModDataComponentTypes;
import net.garvovo.personalreader.item.ModItems;
import net.garvovo.personalreader.item.custom.PersonalBookReaderItem;
import net.garvovo.personalreader.sound.PersonalBookReaderNarratorInstance;
import net.garvovo.personalreader.util.ObjectManager;
import net.minecraft.class_1657;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_5536;
import net.minecraft.class_5537;
import net.minecraft.class_5630;
import net.minecraft.class_9276;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_5537.class)
public abstract class BundleItemMixin {
    /**
     * Shadowed from the target class; both handlers call it right after writing the rebuilt
     * component back to the stack.
     */
    @Shadow protected abstract void method_64502(class_1657 user);

    @Inject(
            at = @At("HEAD"),
            method = "method_31565(Lnet/minecraft/class_1799;Lnet/minecraft/class_1735;Lnet/minecraft/class_5536;Lnet/minecraft/class_1657;)Z",
            cancellable = true
    )
    public void updatedOnStackClicked(class_1799 stack, class_1735 slot, class_5536 clickType, class_1657 player, CallbackInfoReturnable<Boolean> cir) {
        class_9276 bundleContentsComponent = stack.method_58694(class_9334.field_49650);
        // With no component on the stack, the vanilla method is skipped and the click reports
        // false, whatever the click type.
        if (bundleContentsComponent == null) {
            cir.setReturnValue(false);
        } else {
            class_1799 itemStack = slot.method_7677();
            // The builder starts from the current component, and the stack itself changes only
            // when the built result is stored at the end.
            class_9276.class_9277 builder = new class_9276.class_9277(bundleContentsComponent);
            if (clickType == class_5536.field_27013 && itemStack.method_31574(ModItems.PERSONAL_BOOK_READER)) {
                // The copy is taken before the insert attempt, so the UUID and the re-added stack
                // come from the reader as it was before the builder touched the slot.
                class_1799 itemStackCopy = itemStack.method_7972();
                // A positive count means success; zero leads to the fail sound, but the component
                // is still written back and the click still cancelled.
                if (builder.method_57431(slot, player) > 0) {
                    UUID uuid = itemStackCopy.method_58694(ModDataComponentTypes.PERSONAL_READER_CONTENTS).getUuid();
                    // The bundle keeps only the reader: reset the selection and replace the contents with it
                    builder.method_64662(0);
                    builder.method_57430();
                    builder.method_57432(itemStackCopy);
                    // Narration is stopped only when this world check passes and the UUID maps to
                    // a narrator; any other object stored under that UUID stays registered.
                    if (player.method_73183().method_8608() && ObjectManager.getPersonal(uuid) instanceof PersonalBookReaderNarratorInstance narrator) {
                        PersonalBookReaderNarratorInstance.cancel(narrator);
                        ObjectManager.removePersonal(uuid);
                    }
                    PersonalBookReaderItem.playInsertSound(player);
                } else {
                    PersonalBookReaderItem.playInsertFailSound(player);
                }
                // Runs on both the success and the fail path, so the stack always receives the
                // builder's result.
                stack.method_57379(class_9334.field_49650, builder.method_57435());
                this.method_64502(player);
                // Returning true cancels the vanilla handler; clicks of another type, or with a
                // non-reader stack, fall through to it unchanged.
                cir.setReturnValue(true);
            }
        }
    }

    @Inject(
            at = @At("HEAD"),
            method = "method_31566(Lnet/minecraft/class_1799;Lnet/minecraft/class_1799;Lnet/minecraft/class_1735;Lnet/minecraft/class_5536;Lnet/minecraft/class_1657;Lnet/minecraft/class_5630;)Z",
            cancellable = true
    )
    public void updatedOnClicked(class_1799 stack, class_1799 otherStack, class_1735 slot, class_5536 clickType, class_1657 player, class_5630 cursorStackReference, CallbackInfoReturnable<Boolean> cir) {
        class_9276 bundleContentsComponent = stack.method_58694(class_9334.field_49650);
        if (bundleContentsComponent == null) {
            cir.setReturnValue(false);
        } else {
            class_9276.class_9277 builder = new class_9276.class_9277(bundleContentsComponent);
            // Same flow as the slot-side handler, but the reader here is otherStack rather than
            // the slot's stack.
            if (clickType == class_5536.field_27013 && otherStack.method_31574(ModItems.PERSONAL_BOOK_READER)) {
                // The copy is taken before method_57432 receives the original, so the UUID and the
                // re-added stack reflect the reader before insertion.
                class_1799 otherStackCopy = otherStack.method_7972();
                // The && short-circuits, so no insert is attempted when slot.method_32754(player)
                // is false, and the fail sound plays instead.
                if (slot.method_32754(player) && builder.method_57432(otherStack) > 0) {
                    UUID uuid = otherStackCopy.method_58694(ModDataComponentTypes.PERSONAL_READER_CONTENTS).getUuid();
                    // The bundle keeps only the reader: reset the selection and replace the contents with it
                    builder.method_64662(0);
                    builder.method_57430();
                    builder.method_57432(otherStackCopy);
                    if (player.method_73183().method_8608() && ObjectManager.getPersonal(uuid) instanceof PersonalBookReaderNarratorInstance narrator) {
                        PersonalBookReaderNarratorInstance.cancel(narrator);
                        ObjectManager.removePersonal(uuid);
                    }
                    PersonalBookReaderItem.playInsertSound(player);
                } else {
                    PersonalBookReaderItem.playInsertFailSound(player);
                }
                stack.method_57379(class_9334.field_49650, builder.method_57435());
                this.method_64502(player);
                cir.setReturnValue(true);
            }
        }
    }
}
