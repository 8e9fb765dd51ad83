/*
 * Registers the narrator block-entity type under the mod namespace, bound to the NARRATOR block
 * and built with the entity's constructor. Registration happens when the class loads, which
 * calling registerModBlockEntities triggers.
 */
package net.garvovo.personalreader.block.entity;

import net.garvovo.personalreader.PersonalReaderMod;
import net.garvovo.personalreader.block.ModBlocks;
import net.garvovo.personalreader.block.entity.custom.NarratorBlockEntity;
import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModBlockEntities {
    /**
     * Reading ModBlocks.NARRATOR here loads that class first if it is not yet loaded, so the block
     * exists before this type is built.
     */
    public static final class_2591<NarratorBlockEntity> NARRATOR_BE =
            class_2378.method_10230(class_7923.field_41181,
                    class_2960.method_60655(PersonalReaderMod.MOD_ID, "narrator_be"),
                    FabricBlockEntityTypeBuilder.create(NarratorBlockEntity::new,
                            ModBlocks.NARRATOR).build(null));

    public static void registerModBlockEntities() {
        PersonalReaderMod.LOGGER.info("Registering block entities for " + PersonalReaderMod.MOD_ID);
    }

}
