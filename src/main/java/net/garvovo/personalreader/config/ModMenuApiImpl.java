/*
 * Gives Mod Menu a factory that calls Config.load and then builds a ConfigScreen over the given
 * parent on every request.
 */
package net.garvovo.personalreader.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class ModMenuApiImpl implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> {
            Config.load();
            return new ConfigScreen(parent);
        };
    }
}
