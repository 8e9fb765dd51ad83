/*
 * Hooks two drop methods of class_3222 and tells that player's client to stop narrating a dropped
 * reader. Each hook sends a PersonalReaderStopS2CPacket carrying the reader's UUID through
 * Fabric's ServerPlayNetworking. Neither hook cancels, so the drop itself proceeds unchanged.
 */
package net.garvovo.personalreader.mixin;

import net.garvovo.personalreader.component.ModDataComponentTypes;
import net.garvovo.personalreader.item.ModItems;
import net.garvovo.personalreader.network.PersonalReaderStopS2CPacket;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3222.class)
public class ServerPlayerEntityMixin {
    @Inject(
            at = @At("HEAD"),
            method = "method_37413(Z)Z"
    )
    private void updatedDropSelectedItem(boolean entireStack, CallbackInfoReturnable<Boolean> cir) {
        // The stack from method_7391 is read at HEAD, before the drop runs; entireStack is not
        // consulted, so the packet goes out for either kind of drop.
        class_1799 itemStack = ((class_3222)(Object)this).method_31548().method_7391();
        if (itemStack.method_31574(ModItems.PERSONAL_BOOK_READER)) {
            ServerPlayNetworking.send(((class_3222)(Object)this), new PersonalReaderStopS2CPacket(itemStack.method_58694(ModDataComponentTypes.PERSONAL_READER_CONTENTS).getUuid()));
        }
    }

    @Inject(
            at = @At("HEAD"),
            method = "method_7329(Lnet/minecraft/class_1799;ZZ)Lnet/minecraft/class_1542;"
    )
    private void updatedDropItem(class_1799 stack, boolean dropAtSelf, boolean retainOwnership, CallbackInfoReturnable<class_1542> cir) {
        // Any reader passed in triggers the packet, regardless of dropAtSelf or retainOwnership.
        if (stack.method_31574(ModItems.PERSONAL_BOOK_READER)) {
            ServerPlayNetworking.send(((class_3222)(Object)this), new PersonalReaderStopS2CPacket(stack.method_58694(ModDataComponentTypes.PERSONAL_READER_CONTENTS).getUuid()));
        }
    }
}
