// Stand-in for Fabric API's FabricCreativeInventoryScreen: a marker the creative screen mixin implements.
package net.fabricmc.fabric.api.client.itemgroup.v1;

public interface FabricCreativeInventoryScreen {
}
