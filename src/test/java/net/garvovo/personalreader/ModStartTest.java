/*
 * Checks in one test that starting the mod through TestGame registers the reader item, the
 * narrator block with its item and block entity type, and three data components under the mod's
 * namespace. It then checks that each of the four payloads can be sent to a player.
 */
package net.garvovo.personalreader;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import net.garvovo.personalreader.block.custom.NarratorBlock;
import net.garvovo.personalreader.block.entity.ModBlockEntities;
import net.garvovo.personalreader.item.custom.PersonalBookReaderItem;
import net.garvovo.personalreader.network.NarratorBlockPhraseS2CPacket;
import net.garvovo.personalreader.network.NarratorBlockStopS2CPacket;
import net.garvovo.personalreader.network.PersonalReaderPlayS2CPacket;
import net.garvovo.personalreader.network.PersonalReaderStopS2CPacket;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import com.mojang.text2speech.Narrator;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class ModStartTest {
    /**
     * The namespace is spelled out here, so the test also fails if the mod's ID differs from it.
     */
    private static class_2960 id(String path) {
        return class_2960.method_60655("personalreader", path);
    }

    @Test
    void startRegistersEverythingUnderItsIds() throws Exception {
        // Starts the mod on first use and clears the spoken list, so only this test's speech is
        // counted below.
        TestGame game = new TestGame();
        assertInstanceOf(PersonalBookReaderItem.class, class_7923.field_41178.get(id("personal_book_reader")));
        assertInstanceOf(NarratorBlock.class, class_7923.field_41175.get(id("narrator")));
        assertInstanceOf(class_1747.class, class_7923.field_41178.get(id("narrator")));
        assertNotNull(ModBlockEntities.NARRATOR_BE);
        assertNotNull(class_7923.field_41181.get(id("narrator_be")));
        for (String component : new String[] {"personal_reader_contents", "personal_reader_status", "personal_reader_uuid"}) {
            assertNotNull(class_7923.field_49658.get(id(component)), component);
        }
        // Sending fails for a payload type that was not registered.
        UUID uuid = UUID.randomUUID();
        // The play payload carries an empty stack, and the final assertion shows that it speaks
        // nothing.
        ServerPlayNetworking.send(game.player, new PersonalReaderPlayS2CPacket(class_1799.field_8037, uuid));
        ServerPlayNetworking.send(game.player, new PersonalReaderStopS2CPacket(uuid));
        ServerPlayNetworking.send(game.player, new NarratorBlockPhraseS2CPacket(uuid, new class_2338(0, 0, 0), 0, "Hi."));
        ServerPlayNetworking.send(game.player, new NarratorBlockStopS2CPacket(uuid, new class_2338(0, 0, 0)));
        // Only the phrase payload's text is heard, and it has already been spoken by the time its
        // send returns.
        assertEquals(List.of("Hi."), Narrator.SPOKEN);
    }
}
