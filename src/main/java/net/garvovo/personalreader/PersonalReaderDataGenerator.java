/*
 * Fabric data-generation entrypoint whose hook registers no providers, so this mod adds nothing to
 * a data-generation run.
 */
package net.garvovo.personalreader;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

public class PersonalReaderDataGenerator implements DataGeneratorEntrypoint {
	@Override
	public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {

	}
}
