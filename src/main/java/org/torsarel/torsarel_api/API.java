package org.torsarel.torsarel_api;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

import org.torsarel.torsarel_api.data.ConfigParam;

public class API {

    /** The generated data pack, in the game directory (the working directory). */
    public static final Path DATA_PACK = Path.of("torsarel_api_datapack");

    // Every config entry created, under modId + ":" + key
    private static final Map<String, ForgeConfigSpec.ConfigValue<?>> values = new HashMap<>();

    /**
     * Declares the config file config/<fileName>.toml with the entries in the map's order. An
     * Integer entry is kept within min and max, a List entry holds Strings.
     */
    public static void createConfig(String modId, String fileName, Map<String, ConfigParam> params) {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        params.forEach((key, param) -> {
            builder.comment(param.comment());
            values.put(modId + ":" + key, param.type() == List.class
                    ? builder.defineList(key, (List<?>) param.defaultValue(), element -> element instanceof String)
                    : builder.defineInRange(key, (int) param.defaultValue(), (int) param.min(), (int) param.max()));
        });
        LoaderCompat.getFMLContext().registerConfig(ModConfig.Type.COMMON, builder.build(), fileName + ".toml");
    }

    /** The loaded value of the entry modId:key, an Integer or a List. */
    public static Object getValue(String id) {
        return values.get(id).get();
    }

    /** Writes data to data/<namespace>/<path>/<fileName> in the generated data pack. */
    public static void registerResourcePackData(String namespace, String path, String fileName, String data) {
        Path file = DATA_PACK.resolve("data").resolve(namespace).resolve(path).resolve(fileName);
        try {
            Files.createDirectories(file.getParent());
            Path packMeta = DATA_PACK.resolve("pack.mcmeta");
            if (Files.notExists(packMeta)) {
                Files.writeString(packMeta, "{\"pack\": {\"pack_format\": 15, \"description\": \"Generated data\"}}");
            }
            Files.writeString(file, data);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A jigsaw structure starting from the pool namespace:name. startHeight is raw JSON members. */
    public static String createStructureJson(String name, List<String> biomes, int size, int maxDistanceFromCenter, String step,
            String terrainAdaptation, String startHeight, String heightmap, String namespace) {
        return """
                {
                  "type": "minecraft:jigsaw",
                  "biomes": [%s],
                  "step": "%s",
                  "spawn_overrides": {},
                  "terrain_adaptation": "%s",
                  "start_pool": "%s:%s",
                  "size": %d,
                  "start_height": {%s},
                  "project_start_to_heightmap": "%s",
                  "max_distance_from_center": %d,
                  "use_expansion_hack": false
                }
                """.formatted(biomes.stream().map(biome -> "\"" + biome + "\"").collect(Collectors.joining(", ")), step,
                terrainAdaptation, namespace, name, size, startHeight, heightmap, maxDistanceFromCenter);
    }

    /** Places the structure namespace:name by random spread. */
    public static String createStructureSetJson(String name, int spacing, int separation, int salt, String namespace) {
        return """
                {
                  "structures": [{"structure": "%s:%s", "weight": 1}],
                  "placement": {"type": "minecraft:random_spread", "spacing": %d, "separation": %d, "salt": %d}
                }
                """.formatted(namespace, name, spacing, separation, salt);
    }

    /** The pool namespace:name with the one structure template templateName. */
    public static String createTemplatePoolJson(String name, String templateName, String namespace) {
        return """
                {
                  "name": "%s:%s",
                  "fallback": "minecraft:empty",
                  "elements": [{"weight": 1, "element": {"element_type": "minecraft:single_pool_element",
                    "location": "%s", "projection": "rigid", "processors": "minecraft:empty"}}]
                }
                """.formatted(namespace, name, templateName);
    }
}
