/*
 * Runs the mod's common setup. It reads or creates the JSON config first, then calls each registry
 * class in turn: items, blocks, block entities, item-group entries, data component types and
 * network handling. It also exposes the shared mod id and logger that those classes use.
 */
package net.garvovo.personalreader;

import java.nio.file.Files;
import java.nio.file.Path;

import net.garvovo.personalreader.block.ModBlocks;
import net.garvovo.personalreader.block.entity.ModBlockEntities;
import net.garvovo.personalreader.component.ModDataComponentTypes;
import net.garvovo.personalreader.config.Config;
import net.garvovo.personalreader.item.ModItemGroups;
import net.garvovo.personalreader.item.ModItems;
import net.garvovo.personalreader.network.ModNetworkRegistry;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PersonalReaderMod implements ModInitializer {
	public static final String MOD_ID = "personalreader";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		loadConfig();
		ModItems.registerModItems();
		ModBlocks.registerModBlocks();
		ModBlockEntities.registerModBlockEntities();
		ModItemGroups.addToItemGroups();
		ModDataComponentTypes.registerModDataComponentTypes();

		ModNetworkRegistry.registerNetworkHandling();

	}

	private static void loadConfig() {
		Path configPath = FabricLoader.getInstance().getConfigDir().resolve("personalreader.json");
		if (Files.exists(configPath)) {
			Config.load();
		}
		// Save is called whether or not a file was found, so the load has to come first for the
		// saved values to reflect what the file held.
		Config.save();
	}
}
