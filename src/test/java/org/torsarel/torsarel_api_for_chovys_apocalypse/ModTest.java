/*
 * Tests that starting the mod writes its config file and its generated data pack, and that
 * reloading an edited config file rewrites both. Before each test the config and data pack folders
 * are deleted, the mod is constructed through Launcher, and its first registered config gets a
 * first load, which saves the file and posts Loading. The json, placement and location helpers
 * read the generated JSON back with Gson, and readConfig reads the TOML with NightConfig.
 * editAndReload writes one key to disk and loads again as a reload, which posts Reloading.
 */
package org.torsarel.torsarel_api_for_chovys_apocalypse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.Launcher;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.torsarel.torsarel_api.API;

/** Runs in target/test-game as the game directory, starting the mod as the stand-in launcher does. */
class ModTest {
    /**
     * Relative to the working directory, like the config/<fileName> path that Launcher reads and
     * writes.
     */
    private static final Path CONFIG_FILE = Path.of("config", "ChovyApocalypse.toml");

    /**
     * Both fields are set afresh before each test and reused by editAndReload and by the setter
     * test.
     */
    private FMLJavaModLoadingContext context;
    private ModConfig config;

    @BeforeEach
    void startAndLoad() throws Exception {
        // Leftovers would change results: Launcher keeps an existing config file, and
        // registerResourcePackData writes pack.mcmeta only when it is missing.
        for (Path dir : List.of(Path.of("config"), API.DATA_PACK)) {
            if (Files.exists(dir)) {
                try (Stream<Path> files = Files.walk(dir)) {
                    // Reverse order puts deeper paths before their parents, so each folder is
                    // already empty when it is deleted.
                    files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
                }
            }
        }
        // construct creates the context before the mod's constructor runs, so the config the mod
        // registers lands in this context.
        context = Launcher.construct(Torsarel_api_for_chovys_apocalypse.class);
        config = context.getConfigs().get(0);
        // false marks a first load, which saves the file even when nothing was corrected.
        Launcher.loadConfig(context, config, false);
    }

    private static JsonObject json(String path, String name) throws IOException {
        Path file = API.DATA_PACK.resolve("data/chovys_apocalypse_mod").resolve(path).resolve(name + ".json");
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }

    private static int placement(String name, String member) throws IOException {
        return json("worldgen/structure_set", name).getAsJsonObject("placement").get(member).getAsInt();
    }

    private static String location(String name) throws IOException {
        return json("worldgen/template_pool", name).getAsJsonArray("elements").get(0).getAsJsonObject()
                .getAsJsonObject("element").get("location").getAsString();
    }

    private static CommentedFileConfig readConfig() {
        CommentedFileConfig file = CommentedFileConfig.builder(CONFIG_FILE).sync().build();
        file.load();
        return file;
    }

    private void editAndReload(String key, Object value) {
        CommentedFileConfig file = readConfig();
        file.set(key, value);
        file.save();
        // true marks a reload: a bad value is set back to its default and saved, and Reloading is
        // posted either way.
        Launcher.loadConfig(context, config, true);
    }

    @Test
    void firstLoadWritesDefaultConfigAndFifteenFiles() throws IOException {
        CommentedFileConfig file = readConfig();
        // 20 is the number of entries the mod declares, each written with its default.
        assertEquals(20, file.valueMap().size());
        assertEquals(837732468, file.<Integer>get("antenna_salt"));
        assertEquals("Distance between antenna spawns (higher = rarer)", file.getComment("antenna_spacing"));

        // Five structures times three folders gives the fifteen files; a size above zero means the
        // file parsed to an object with members.
        for (String name : List.of("abondedhouse_1", "abondedmall", "antenna", "firewatchtower", "house_3")) {
            for (String path : List.of("worldgen/structure", "worldgen/structure_set", "worldgen/template_pool")) {
                assertTrue(json(path, name).size() > 0, path + "/" + name);
            }
        }
        assertEquals(35, placement("antenna", "spacing"));
        assertEquals(20, placement("antenna", "separation"));
        assertEquals(837732468, placement("antenna", "salt"));
        JsonObject house = json("worldgen/structure", "abondedhouse_1");
        // Gson's toString prints the array without spaces, unlike the ", " join in
        // createStructureJson.
        assertEquals("[\"plains\",\"birch_forest\",\"flower_forest\",\"forest\",\"desert\"]", house.get("biomes").toString());
        assertEquals("chovys_apocalypse_mod:abondedhouse_1", house.get("start_pool").getAsString());
        assertEquals("torsarel_api_for_chovys_apocalypse:house2", location("abondedhouse_1"));
        assertTrue(Files.exists(API.DATA_PACK.resolve("pack.mcmeta")));
    }

    @Test
    void reloadAppliesEditedValues() throws IOException {
        editAndReload("antenna_spacing", 50);
        editAndReload("house3_biomes", List.of("plains"));
        editAndReload("fire_watchtower_spacing", 10);

        assertEquals(50, Config.antennaSpacing);
        assertEquals(50, placement("antenna", "spacing"));
        // Only spacing was edited, yet the test expects separation 9 after spacing 10.
        assertEquals(9, placement("firewatchtower", "separation"));
        assertEquals(List.of("plains"), Config.house3Biomes);
        assertEquals("[\"plains\"]", json("worldgen/structure", "house_3").get("biomes").toString());
    }

    @Test
    void mistakenEntriesAreSetBackToTheirDefaults() throws IOException {
        // 0 is below the entry's minimum, and the list [1] fails the String element check, so
        // correct() restores both defaults (35 and a 10-biome list).
        editAndReload("abandoned_mall_spacing", 0);
        editAndReload("antenna_biomes", List.of(1));

        assertEquals(35, readConfig().<Integer>get("abandoned_mall_spacing"));
        assertEquals(35, placement("abondedmall", "spacing"));
        assertEquals(10, Config.antennaBiomes.size());
        assertEquals(10, json("worldgen/structure", "antenna").getAsJsonArray("biomes").size());
    }

    @Test
    void setterAppliesAtTheNextReloadOnly() throws IOException {
        new org.torsarel.torsarel_api_for_chovys_apocalypse.API().setAntennaStructure("othermod:tower");
        try {
            // The setter only changes Config.antennaName, so the file on disk keeps the old
            // location until the next reload.
            assertEquals("torsarel_api_for_chovys_apocalypse:antenna", location("antenna"));
            Launcher.loadConfig(context, config, true);
            assertEquals("othermod:tower", location("antenna"));
        } finally {
            // Config's static fields outlive each test, so the name is restored to keep later
            // tests on the default.
            Config.antennaName = "torsarel_api_for_chovys_apocalypse:antenna";
        }
    }
}
