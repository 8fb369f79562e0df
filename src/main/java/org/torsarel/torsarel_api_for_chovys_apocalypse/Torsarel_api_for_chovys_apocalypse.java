/*
 * Serves as the mod's entry point: at construction it declares the config entries, then listens
 * for config loading and reloading. Both events rerun Config.updateConfig. MODID prefixes the
 * config keys, and ORIGINAL_MODID is the namespace for the generated files.
 */
package org.torsarel.torsarel_api_for_chovys_apocalypse;

import com.mojang.logging.LogUtils;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

import org.torsarel.torsarel_api.LoaderCompat;
import org.slf4j.Logger;

@Mod(Torsarel_api_for_chovys_apocalypse.MODID)
public class Torsarel_api_for_chovys_apocalypse {
    public static final String MODID = "torsarel_api_for_chovys_apocalypse";
    public static final String ORIGINAL_MODID = "chovys_apocalypse_mod";
    private static final Logger LOGGER = LogUtils.getLogger();
    
    public Torsarel_api_for_chovys_apocalypse() {
        IEventBus modEventBus = LoaderCompat.getFMLContext().getModEventBus();
        // This runs before the listeners are added, so the entries already exist when a load event
        // calls updateConfig.
        Config.createConfig();
        modEventBus.addListener(this::onConfigLoad);
        modEventBus.addListener(this::onConfigReLoaded);
    }

    public void onConfigLoad(ModConfigEvent.Loading event) {
        LOGGER.info("[Chovys Apocalypse] onConfig load for {}", event.getConfig().getModId());
        Config.updateConfig();
    }

    public void onConfigReLoaded(ModConfigEvent.Reloading event) {
        LOGGER.info("[Chovys Apocalypse] onConfig re-load for {}", event.getConfig().getModId());
        Config.updateConfig();
    }
}
