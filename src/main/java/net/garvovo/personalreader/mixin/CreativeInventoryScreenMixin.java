/*
 * Hooks the mouse-click handler of class_481 so that a class_1713.field_7794 click on the shadowed
 * field_2889 slot first stops narrations tied to readers in the player's inventory. It walks the
 * client player's inventory, and for each reader whose contents component is not
 * PersonalReaderContentsComponent.DEFAULT, it cancels the narrator registered in ObjectManager
 * under the reader's UUID and removes that entry. The hook never cancels, so the vanilla click
 * always runs afterwards.
 */
package net.garvovo.personalreader.mixin;

import java.util.UUID;

import net.garvovo.personalreader.component.ModDataComponentTypes;
import net.garvovo.personalreader.component.PersonalReaderContentsComponent;
import net.garvovo.personalreader.item.ModItems;
import net.garvovo.personalreader.sound.PersonalBookReaderNarratorInstance;
import net.garvovo.personalreader.util.ObjectManager;
import net.fabricmc.fabric.api.client.itemgroup.v1.FabricCreativeInventoryScreen;
import net.minecraft.class_1661;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_465;
import net.minecraft.class_481;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_481.class)
public abstract class CreativeInventoryScreenMixin extends class_465<class_481.class_483> implements FabricCreativeInventoryScreen {
    /**
     * Compared by reference against the clicked slot to spot the one slot this hook reacts to.
     */
    @Shadow private class_1735 field_2889;

    public CreativeInventoryScreenMixin(class_481.class_483 handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }

    @Inject(
            at = @At("HEAD"),
            method = "method_2383(Lnet/minecraft/class_1735;IILnet/minecraft/class_1713;)V",
            cancellable = true
    )
    private void updatedOnMouseClick(class_1735 slot, int slotId, int button, class_1713 actionType, CallbackInfo ci) {
        // Clearing the whole inventory through the delete slot stops every running narration
        if (slot == this.field_2889 && actionType == class_1713.field_7794) {
            for (class_1799 itemStack : super.field_22787.field_1724.method_31548()) {
                // Readers still holding the shared DEFAULT instance are skipped before their UUID
                // is read; the comparison is by reference, not equals.
                if (itemStack.method_31574(ModItems.PERSONAL_BOOK_READER) && itemStack.method_58694(ModDataComponentTypes.PERSONAL_READER_CONTENTS) != PersonalReaderContentsComponent.DEFAULT) {
                    UUID uuid = itemStack.method_58694(ModDataComponentTypes.PERSONAL_READER_CONTENTS).getUuid();
                    // Entries under the UUID that are not narrator instances are left in
                    // ObjectManager.
                    if (ObjectManager.getPersonal(uuid) instanceof PersonalBookReaderNarratorInstance narrator) {
                        PersonalBookReaderNarratorInstance.cancel(narrator);
                        ObjectManager.removePersonal(uuid);
                    }
                }
            }
        }
    }
}
