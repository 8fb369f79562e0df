// Stand-in for Forge's part in starting a mod (the host), not a real Forge class. It constructs one
// @Mod class with the working directory as the game directory, loads the configs that the mod
// registered and posts the load events on its bus, then reloads a config when its file changes.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.file.FileWatcher;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class Launcher {

    /** args[0]: the @Mod class. Runs until Ctrl-C. */
    public static void main(String[] args) throws Exception {
        FMLJavaModLoadingContext context = construct(Class.forName(args[0]));
        for (ModConfig config : context.getConfigs()) {
            loadConfig(context, config, false);
            FileWatcher.defaultInstance().addWatch(file(config).toAbsolutePath(), () -> loadConfig(context, config, true));
        }
        Thread.currentThread().join();
    }

    public static FMLJavaModLoadingContext construct(Class<?> modClass) throws ReflectiveOperationException {
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(modClass.getAnnotation(Mod.class).value());
        modClass.getConstructor().newInstance();
        return context;
    }

    /**
     * Reads config/<fileName> (created when missing), corrects it and saves it, on a reload only
     * when it was corrected, then posts Loading or Reloading on the mod's bus.
     */
    public static void loadConfig(FMLJavaModLoadingContext context, ModConfig config, boolean reload) {
        try {
            Files.createDirectories(file(config).getParent());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        CommentedFileConfig file = CommentedFileConfig.builder(file(config)).sync().preserveInsertionOrder().build();
        file.load();
        if (config.getSpec().correct(file) || !reload) {
            file.save();
        }
        context.getModEventBus().post(reload ? new ModConfigEvent.Reloading(config) : new ModConfigEvent.Loading(config));
    }

    private static Path file(ModConfig config) {
        return Path.of("config", config.getFileName());
    }
}
