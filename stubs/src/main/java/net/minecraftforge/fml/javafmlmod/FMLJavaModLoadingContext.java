// Stand-in for Forge's mod loading (the host), not the real class: only what the mod and the launcher call.
package net.minecraftforge.fml.javafmlmod;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.config.ModConfig;

public class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext current;

    private final String modId;
    private final List<ModConfig> configs = new ArrayList<>();
    private final List<Consumer<Event>> listeners = new ArrayList<>();
    private final IEventBus modEventBus = new IEventBus() {
        @Override
        @SuppressWarnings("unchecked")
        public <T extends Event> void addListener(Consumer<T> listener) {
            Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, listener.getClass());
            listeners.add(event -> {
                if (type.isInstance(event)) {
                    listener.accept((T) event);
                }
            });
        }

        @Override
        public void post(Event event) {
            listeners.forEach(listener -> listener.accept(event));
        }
    };

    /** The context of the mod about to be constructed, which get() then returns. */
    public FMLJavaModLoadingContext(String modId) {
        this.modId = modId;
        current = this;
    }

    /**
     * Returns the last context constructed, unlike Forge, which takes it from the current mod
     * loading context.
     */
    public static FMLJavaModLoadingContext get() {
        return current;
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }

    /**
     * The type is ignored in this stub, unlike Forge, whose ModConfig keeps it.
     */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) {
        configs.add(new ModConfig(spec, modId, fileName));
    }

    public List<ModConfig> getConfigs() {
        return configs;
    }
}
