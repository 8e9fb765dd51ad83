/*
 * An item that holds a single written book in a contents component, keyed by a UUID stored in a
 * separate UUID component. Both stack-click hooks share one rule: with one click type and a
 * non-empty other stack, a book is inserted. With the other click type and an empty other stack,
 * the stored book is removed. Each successful change resyncs the open screen handler. Using the
 * item on the server sends the user's client a play or stop packet carrying that UUID. Removal on
 * the client cancels the narrator instance registered under it in ObjectManager.
 */
package net.garvovo.personalreader.item.custom;

import java.util.Optional;
import java.util.UUID;
import java.util.function.Consumer;

import net.garvovo.personalreader.component.ModDataComponentTypes;
import net.garvovo.personalreader.component.PersonalReaderContentsComponent;
import net.garvovo.personalreader.component.PersonalReaderTooltipData;
import net.garvovo.personalreader.component.PersonalReaderUuidComponent;
import net.garvovo.personalreader.network.PersonalReaderPlayS2CPacket;
import net.garvovo.personalreader.network.PersonalReaderStopS2CPacket;
import net.garvovo.personalreader.sound.PersonalBookReaderNarratorInstance;
import net.garvovo.personalreader.util.ObjectManager;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_5536;
import net.minecraft.class_5630;
import net.minecraft.class_5632;
import net.minecraft.class_9334;

public class PersonalBookReaderItem extends class_1792 {

    public PersonalBookReaderItem(class_1792.class_1793 settings) {
        super(settings);
    }


    @Override
    public boolean method_31566(class_1799 reader, class_1799 drivingItem, class_1735 slot, class_5536 clickType, class_1657 player, class_5630 cursorItemRef) {
        // Here the other stack comes in as a parameter. A removed book is handed to cursorItemRef
        // through method_32332.
        if (clickType == class_5536.field_27013 && !drivingItem.method_7960()) {
            boolean result = insertBook(reader, drivingItem, player);
            if (result) onContentChanged(player);
            return result;
        } else {
            // removeBook changes the reader, so it sits last in the && chain and runs only after
            // the click type and empty-stack checks pass.
            if (clickType == class_5536.field_27014 && drivingItem.method_7960() && removeBook(reader,player,cursorItemRef::method_32332)) {
                onContentChanged(player);
                return true;
            }
            else {
                return false;
            }
        }
    }

    @Override
    public boolean method_31565(class_1799 reader, class_1735 slot, class_5536 clickType, class_1657 player) {
        // In this hook the other stack is the slot's contents, so an inserted book is taken from
        // the slot and a removed one goes back toward it.
        class_1799 drivingItem = slot.method_7677();
        if (clickType == class_5536.field_27013 && !drivingItem.method_7960()) {
            boolean result = insertBook(reader, drivingItem, player);
            if (result) onContentChanged(player);
            return result;
        }
        else{
            if ( clickType == class_5536.field_27014 && drivingItem.method_7960() && removeBook(reader,player,forItem -> {
                // The book goes into the slot if the slot accepts it; otherwise it is passed to
                // the player's inventory through method_7398.
                if (slot.method_7680(forItem)) {
                    slot.method_53512(forItem);
                } else {
                    player.method_31548().method_7398(forItem);
                }
            })) {
                onContentChanged(player);
                return true;
            }
            else {
                return false;
            }

        }
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Only acts for a server player in a server world; elsewhere it falls straight through to
        // the superclass.
        if (user instanceof class_3222 serverPlayerEntity && world instanceof class_3218 serverWorld) {
            class_1799 handItem;
            // field_5810 selects one hand accessor; every other hand value uses the other.
            if (hand == class_1268.field_5810) {
                handItem = serverPlayerEntity.method_6079();
            }
            else {
                handItem = serverPlayerEntity.method_6047();
            }
            // Emptiness is an identity test against DEFAULT, the same test used in insertBook,
            // removeBook and HasBookProperty.
            if (handItem.method_58694(ModDataComponentTypes.PERSONAL_READER_CONTENTS)!=PersonalReaderContentsComponent.DEFAULT) {
                UUID uuid = handItem.method_58694(ModDataComponentTypes.PERSONAL_READER_CONTENTS).getUuid();
                class_1799 bookItem = handItem.method_58694(ModDataComponentTypes.PERSONAL_READER_CONTENTS).getItemStack();
                // Sneaking stops playback on the client, otherwise a written book starts it
                if (user.method_5715() ) {
                    ServerPlayNetworking.send(serverPlayerEntity, new PersonalReaderStopS2CPacket(uuid));

                } else {
                    // Playback needs the stored book to have component field_49606, the same
                    // component insertBook requires before accepting a stack.
                    if (bookItem.method_57826(class_9334.field_49606)) {
                        ServerPlayNetworking.send(serverPlayerEntity, new PersonalReaderPlayS2CPacket(bookItem, uuid));
                    }
                }
            }
        }


        // The superclass result is returned whether or not a packet was sent.
        return super.method_7836(world, user, hand);
    }

    //used for reading player inventory interaction
    private boolean insertBook(class_1799 reader, class_1799 drivingItem, class_1657 playerEntity) {
        // A stack without component field_49606 returns false without the fail sound; the fail
        // sound plays only when the reader is already full.
        if (!drivingItem.method_7960() && drivingItem.method_58694(class_9334.field_49606)!=null){
            PersonalReaderContentsComponent contentsComponent = reader.method_58694(ModDataComponentTypes.PERSONAL_READER_CONTENTS);
            if (contentsComponent == PersonalReaderContentsComponent.DEFAULT) {
                UUID uuid;
                // A UUID is created only while the UUID component is still DEFAULT. After that it
                // is reused, so every book later inserted in this reader is played and stopped
                // under the same id.
                if (reader.method_58694(ModDataComponentTypes.PERSONAL_READER_UUID) == PersonalReaderUuidComponent.DEFAULT) {
                    uuid = UUID.randomUUID();
                }
                else {
                    uuid = reader.method_58694(ModDataComponentTypes.PERSONAL_READER_UUID).uuid();
                }
                reader.method_57379(ModDataComponentTypes.PERSONAL_READER_UUID, new PersonalReaderUuidComponent(uuid));
                reader.method_57379(ModDataComponentTypes.PERSONAL_READER_CONTENTS,new PersonalReaderContentsComponent(drivingItem.method_46651(1),uuid));
                // The source stack loses one item only when method_8608 is false for the player's
                // world.
                if (!playerEntity.method_73183().method_8608()){
                    drivingItem.method_7934(1);
                }
                playInsertSound(playerEntity);
                return true;
            }
            playInsertFailSound(playerEntity);
        }
        return false;
    }

    /**
     * Returns false and changes nothing when the reader is empty. Otherwise it resets the contents
     * to DEFAULT but keeps the UUID component, plays the remove sound, then hands the stored stack
     * to the consumer.
     */
    private boolean removeBook(class_1799 reader, class_1657 playerEntity, Consumer<class_1799> consumer) {
        PersonalReaderContentsComponent contentsComponent = reader.method_58694(ModDataComponentTypes.PERSONAL_READER_CONTENTS);
        if (contentsComponent == PersonalReaderContentsComponent.DEFAULT) {
            return false;
        } else {
            class_1799 itemStack = contentsComponent.getItemStack();
            UUID uuid = contentsComponent.getUuid();
            reader.method_57379(ModDataComponentTypes.PERSONAL_READER_CONTENTS, PersonalReaderContentsComponent.DEFAULT);
            // When method_8608 is true, a narrator instance stored under this UUID is cancelled
            // and removed from ObjectManager, so narration ends with the book's removal.
            if (playerEntity.method_73183().method_8608() && ObjectManager.getPersonal(uuid) instanceof PersonalBookReaderNarratorInstance personalBookReaderNarratorInstance) {
                PersonalBookReaderNarratorInstance.cancel(personalBookReaderNarratorInstance);
                ObjectManager.removePersonal(uuid);
            }
            PersonalBookReaderItem.playRemoveOneSound(playerEntity);
            consumer.accept(itemStack);
            return true;
        }
    }

    public Optional<class_5632> method_32346(class_1799 stack) {
       // The Optional is empty only when the component is absent; a reader holding DEFAULT
       // contents still yields tooltip data.
       return Optional.ofNullable(stack.method_58694(ModDataComponentTypes.PERSONAL_READER_CONTENTS)).map(PersonalReaderTooltipData::new);
    }

    public static void playRemoveOneSound(class_1297 entity) {
        // Pitch is 0.8 plus 0.4 times a value from the world's random. For example, a value of 0.5
        // gives 0.8 + 0.2 = 1.0.
        entity.method_5783(class_3417.field_34377, 0.8F, 0.8F + entity.method_73183().method_8409().method_43057() * 0.4F);
    }

    public static void playInsertSound(class_1297 entity) {
        entity.method_5783(class_3417.field_34376, 0.8F, 0.8F + entity.method_73183().method_8409().method_43057() * 0.4F);
    }

    public static void playInsertFailSound(class_1297 entity) {
        // Unlike the insert and remove sounds, volume and pitch are both fixed at 1.0.
        entity.method_5783(class_3417.field_52372,1.0f,1.0f);
    }

    private void onContentChanged(class_1657 playerEntity) {
        // field_7512 is handed the player's inventory through method_7609 after each change; if it
        // is null, nothing is sent.
        class_1703 screenHandler = playerEntity.field_7512;
        if (screenHandler != null) {
            screenHandler.method_7609(playerEntity.method_31548());
        }
    }
}
