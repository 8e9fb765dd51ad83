/*
 * Creates and registers the mod's blocks under the mod namespace, each with a block item of the
 * same name. The NARRATOR field is built and registered when the class loads; registerModBlocks
 * only logs, so calling it is what forces that load. Each block's settings carry its registry key
 * before the block is constructed.
 */
package net.garvovo.personalreader.block;

import java.util.function.Function;

import net.garvovo.personalreader.PersonalReaderMod;
import net.garvovo.personalreader.block.custom.NarratorBlock;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2766;
import net.minecraft.class_2960;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class ModBlocks {

    /**
     * Settings are finished inside the function, so NarratorBlock receives settings that already
     * hold the key registerBlock put on them.
     */
    public static final class_2248 NARRATOR = registerBlock("narrator",
            settings -> new NarratorBlock(settings.method_31710(class_3620.field_16000)
                    .method_51368(class_2766.field_12651)
                    .method_9629(2.0f, 6.0f)
                    .method_9626(class_2498.field_11547)
                    .method_50013()));


    /**
     * Builds base settings keyed by the name, lets the function finish them and construct the
     * block, registers the block item, then registers the block itself and returns the registered
     * instance.
     */
    private static class_2248 registerBlock(String name, Function<class_4970.class_2251, class_2248> function) {
        class_2248 toRegister = function.apply(class_4970.class_2251.method_9637().method_63500(class_5321.method_29179(class_7924.field_41254, class_2960.method_60655(PersonalReaderMod.MOD_ID, name))));
        registerBlockItem(name, toRegister);
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655(PersonalReaderMod.MOD_ID, name), toRegister);
    }

    private static class_2248 registerBlockWithoutBlockItem(String name, Function<class_4970.class_2251, class_2248> function) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655(PersonalReaderMod.MOD_ID, name),
                function.apply(class_4970.class_2251.method_9637().method_63500(class_5321.method_29179(class_7924.field_41254, class_2960.method_60655(PersonalReaderMod.MOD_ID, name)))));
    }

    /**
     * The item wraps the given block and gets an item key with the same name, so block and item
     * share one identifier.
     */
    private static void registerBlockItem(String name, class_2248 block) {
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(PersonalReaderMod.MOD_ID, name),
                new class_1747(block, new class_1792.class_1793().method_63685().method_63686(class_5321.method_29179(class_7924.field_41197, class_2960.method_60655(PersonalReaderMod.MOD_ID, name)))));
    }

    public static void registerModBlocks() {
        PersonalReaderMod.LOGGER.info("Registering blocks for " + PersonalReaderMod.MOD_ID);
    }
}
