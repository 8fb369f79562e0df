/*
 * Keeps the spawn settings for five structures in mutable static fields and turns them into
 * generated datapack JSON. createConfig must run first, because it declares the entries with the
 * library under MODID. updateConfig then reads each value back by "MODID:key" and stores it in the
 * fields, lowering separation where needed. It then registers three JSON files per structure
 * (structure, structure set and template pool) under ORIGINAL_MODID. The name fields are only read
 * here, so anything that changes them must do so before updateConfig runs.
 */
package org.torsarel.torsarel_api_for_chovys_apocalypse;

import static org.torsarel.torsarel_api_for_chovys_apocalypse.Torsarel_api_for_chovys_apocalypse.ORIGINAL_MODID;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// The library API, not this package's API class
import org.torsarel.torsarel_api.API;
import org.torsarel.torsarel_api.LoaderCompat;
import org.torsarel.torsarel_api.data.ConfigParam;

public class Config {

    // Abandoned House
    public static String abandonedHouseName = "torsarel_api_for_chovys_apocalypse:house2";
    /**
     * updateConfig keeps separation below spacing, as a random spread placement needs. The
     * defaults give 20 against 35.
     */
    public static int abandonedHouseSpacing = 35;
    public static int abandonedHouseSeparation = 20;
    /**
     * updateConfig passes the salt unchanged into the structure set. createConfig repeats this
     * number as a literal default rather than reading the field, so editing only one of the two
     * lets them disagree.
     */
    public static int abandonedHouseSalt = 1482507805;
    /**
     * This is a mutable copy, and createConfig passes this same list object as the default.
     * updateConfig later swaps the reference for whatever list the library returns.
     */
    public static List<String> abandonedHouseBiomes = new ArrayList<>(List.of("plains", "birch_forest", "flower_forest", "forest", "desert"));


    // Abandoned Mall
    public static String abandonedMallName = "torsarel_api_for_chovys_apocalypse:abondedmall2";
    /**
     * The mall uses the same defaults as the abandoned house and differs only in its salt and
     * generated file name.
     */
    public static int abandonedMallSpacing = 35;
    public static int abandonedMallSeparation = 20;
    public static int abandonedMallSalt = 321370850;
    public static List<String> abandonedMallBiomes = new ArrayList<>(List.of("plains", "birch_forest", "flower_forest", "forest", "desert"));


    // Antenna
    public static String antennaName = "torsarel_api_for_chovys_apocalypse:antenna";
    public static int antennaSpacing = 35;
    public static int antennaSeparation = 20;
    public static int antennaSalt = 837732468;
    /**
     * The antenna's default biomes cover the house biomes plus stony and windswept biomes.
     */
    public static List<String> antennaBiomes = new ArrayList<>(List.of("plains", "birch_forest", "flower_forest", "forest", "desert", "stony_peaks", "stony_shore", "windswept_forest", "windswept_gravelly_hills", "windswept_hills"));


    // Fire Watchtower
    public static String fireWatchtowerName = "torsarel_api_for_chovys_apocalypse:firewatchtower";
    public static int fireWatchtowerSpacing = 35;
    public static int fireWatchtowerSeparation = 20;
    public static int fireWatchtowerSalt = 1158191934;
    /**
     * The watchtower's default biomes are forest biomes only, with no plains or desert.
     */
    public static List<String> fireWatchtowerBiomes = new ArrayList<>(List.of("birch_forest", "dark_forest", "flower_forest", "forest", "old_growth_birch_forest", "windswept_forest"));


    // House 3
    public static String house3Name = "torsarel_api_for_chovys_apocalypse:house3";
    /**
     * House 3 uses the same spacing, separation and biome defaults as the abandoned house.
     */
    public static int house3Spacing = 35;
    public static int house3Separation = 20;
    public static int house3Salt = 1600885606;
    public static List<String> house3Biomes = new ArrayList<>(List.of("plains", "birch_forest", "flower_forest", "forest", "desert"));

    /**
     * Builds one spacing, separation, salt and biome entry per structure and registers the whole
     * map in one call. The integer defaults are literals copied from the field initializers, but
     * the biome defaults are the field lists themselves.
     */
    public static void createConfig() {
        // LinkedHashMap keeps insertion order, so the entries reach the library grouped by
        // structure in the order they are written here.
        Map<String, ConfigParam> params = new LinkedHashMap<>();
        
        // Abandoned House params
        params.put("abandoned_house_spacing", new ConfigParam(Integer.class, "Distance between abandoned house spawns (higher = rarer)", 35, 1, 500));
        // Separation may be set as high as 500 here even when spacing is lower. updateConfig
        // lowers it afterwards, so spacing 10 with separation 20 becomes separation 9.
        params.put("abandoned_house_separation", new ConfigParam(Integer.class, "Minimum separation between abandoned houses", 20, 1, 500));
        // The bounds span the whole int range, so every salt value passes.
        params.put("abandoned_house_salt", new ConfigParam(Integer.class, "Salt value for abandoned house generation (change for different patterns)", 1482507805, Integer.MIN_VALUE, Integer.MAX_VALUE));
        // List entries pass null for both bounds because a list has no numeric range.
        params.put("abandoned_house_biomes", new ConfigParam(List.class, "Biomes for abandoned house spawn (comma-separated)", abandonedHouseBiomes, null, null));
        
        // Abandoned Mall params
        params.put("abandoned_mall_spacing", new ConfigParam(Integer.class, "Distance between abandoned mall spawns (higher = rarer)", 35, 1, 500));
        params.put("abandoned_mall_separation", new ConfigParam(Integer.class, "Minimum separation between abandoned malls", 20, 1, 500));
        params.put("abandoned_mall_salt", new ConfigParam(Integer.class, "Salt value for abandoned mall generation (change for different patterns)", 321370850, Integer.MIN_VALUE, Integer.MAX_VALUE));
        params.put("abandoned_mall_biomes", new ConfigParam(List.class, "Biomes for abandoned mall spawn (comma-separated)", abandonedMallBiomes, null, null));
        
        // Antenna params
        params.put("antenna_spacing", new ConfigParam(Integer.class, "Distance between antenna spawns (higher = rarer)", 35, 1, 500));
        params.put("antenna_separation", new ConfigParam(Integer.class, "Minimum separation between antennas", 20, 1, 500));
        params.put("antenna_salt", new ConfigParam(Integer.class, "Salt value for antenna generation (change for different patterns)", 837732468, Integer.MIN_VALUE, Integer.MAX_VALUE));
        params.put("antenna_biomes", new ConfigParam(List.class, "Biomes for antenna spawn (comma-separated)", antennaBiomes, null, null));
        
        // Fire Watchtower params
        params.put("fire_watchtower_spacing", new ConfigParam(Integer.class, "Distance between fire watchtower spawns (higher = rarer)", 35, 1, 500));
        params.put("fire_watchtower_separation", new ConfigParam(Integer.class, "Minimum separation between fire watchtowers", 20, 1, 500));
        // This literal must match fireWatchtowerSalt's initializer for the default to agree with
        // the field.
        params.put("fire_watchtower_salt", new ConfigParam(Integer.class, "Salt value for fire watchtower generation (change for different patterns)", 1158191934, Integer.MIN_VALUE, Integer.MAX_VALUE));
        params.put("fire_watchtower_biomes", new ConfigParam(List.class, "Biomes for fire watchtower spawn (comma-separated)", fireWatchtowerBiomes, null, null));
        
        // House 3 params
        params.put("house3_spacing", new ConfigParam(Integer.class, "Distance between house type 3 spawns (higher = rarer)", 35, 1, 500));
        params.put("house3_separation", new ConfigParam(Integer.class, "Minimum separation between house type 3", 20, 1, 500));
        params.put("house3_salt", new ConfigParam(Integer.class, "Salt value for house type 3 generation (change for different patterns)", 1600885606, Integer.MIN_VALUE, Integer.MAX_VALUE));
        params.put("house3_biomes", new ConfigParam(List.class, "Biomes for house type 3 spawn (comma-separated)", house3Biomes, null, null));
        
        // Each key becomes readable in updateConfig as MODID plus ":" plus the key, for example
        // "torsarel_api_for_chovys_apocalypse:antenna_spacing".
        API.createConfig(Torsarel_api_for_chovys_apocalypse.MODID, "ChovyApocalypse", params);
    }
    
    /**
     * Runs on both the first config load and every reload. Each time it rereads all twenty values
     * and registers all fifteen files again. The structures are handled one after another in the
     * same fixed read, store and register pattern.
     */
    public static void updateConfig() {

        // Abandoned House
        abandonedHouseSpacing = (int) API.getValue(Torsarel_api_for_chovys_apocalypse.MODID + ":abandoned_house_spacing");
        // Spacing must be read first because the cap uses it. For example, spacing 35 with a
        // configured separation of 40 gives 34, while spacing 1 gives separation 0.
        abandonedHouseSeparation = Math.min((int) API.getValue(Torsarel_api_for_chovys_apocalypse.MODID + ":abandoned_house_separation"), abandonedHouseSpacing - 1);
        // The (int) cast unboxes the stored value, so anything other than an Integer throws
        // ClassCastException here.
        abandonedHouseSalt = (int) API.getValue(Torsarel_api_for_chovys_apocalypse.MODID + ":abandoned_house_salt");
        // This is an unchecked cast, and the field now refers to the library's list rather than
        // the default copy.
        abandonedHouseBiomes = (List<String>) API.getValue(Torsarel_api_for_chovys_apocalypse.MODID + ":abandoned_house_biomes");

        // The file base name is fixed and separate from abandonedHouseName, which only feeds the
        // template pool. The same base name keys all three files.
        String name = "abondedhouse_1";
        // The string arguments are vanilla jigsaw settings: the surface_structures generation
        // step, beard_box terrain adaptation, and a start height of absolute 0 projected onto
        // WORLD_SURFACE_WG. The height is passed as a ready-made JSON fragment.
        API.registerResourcePackData(ORIGINAL_MODID, LoaderCompat.structuresPaths, name + ".json",
                API.createStructureJson(name, abandonedHouseBiomes, 1, 64, "surface_structures", "beard_box",
                        "\"absolute\": 0", "WORLD_SURFACE_WG", ORIGINAL_MODID)
        );

        // The structure set is the only file that uses spacing, separation and salt, so changing
        // any of these values only alters this file.
        API.registerResourcePackData(ORIGINAL_MODID, LoaderCompat.structureSetsPaths, name + ".json",
                API.createStructureSetJson(name, abandonedHouseSpacing, abandonedHouseSeparation, abandonedHouseSalt, ORIGINAL_MODID)
        );

        // The template pool is the only place the name field is used, so a name set through this
        // package's API class ends up here.
        API.registerResourcePackData(ORIGINAL_MODID, LoaderCompat.templatePoolsPaths, name + ".json",
                API.createTemplatePoolJson(name, abandonedHouseName, ORIGINAL_MODID)
        );

        // Abandoned Mall
        abandonedMallSpacing = (int) API.getValue(Torsarel_api_for_chovys_apocalypse.MODID + ":abandoned_mall_spacing");
        // The mall separation is capped against the mall spacing just read, the same way as for
        // the house.
        abandonedMallSeparation = Math.min((int) API.getValue(Torsarel_api_for_chovys_apocalypse.MODID + ":abandoned_mall_separation"), abandonedMallSpacing - 1);
        abandonedMallSalt = (int) API.getValue(Torsarel_api_for_chovys_apocalypse.MODID + ":abandoned_mall_salt");
        abandonedMallBiomes = (List<String>) API.getValue(Torsarel_api_for_chovys_apocalypse.MODID + ":abandoned_mall_biomes");

        // The one local variable is reused for every structure, so each block must set it before
        // its three registrations.
        name = "abondedmall";
        API.registerResourcePackData(ORIGINAL_MODID, LoaderCompat.structuresPaths, name + ".json",
                API.createStructureJson(name, abandonedMallBiomes, 1, 64, "surface_structures", "beard_box",
                        "\"absolute\": 0", "WORLD_SURFACE_WG", ORIGINAL_MODID)
        );

        API.registerResourcePackData(ORIGINAL_MODID, LoaderCompat.structureSetsPaths, name + ".json",
                API.createStructureSetJson(name, abandonedMallSpacing, abandonedMallSeparation, abandonedMallSalt, ORIGINAL_MODID)
        );

        API.registerResourcePackData(ORIGINAL_MODID, LoaderCompat.templatePoolsPaths, name + ".json",
                API.createTemplatePoolJson(name, abandonedMallName, ORIGINAL_MODID)
        );

        // Antenna
        antennaSpacing = (int) API.getValue(Torsarel_api_for_chovys_apocalypse.MODID + ":antenna_spacing");
        // Same cap as above: an antenna spacing of 20 allows a separation of at most 19.
        antennaSeparation = Math.min((int) API.getValue(Torsarel_api_for_chovys_apocalypse.MODID + ":antenna_separation"), antennaSpacing - 1);
        antennaSalt = (int) API.getValue(Torsarel_api_for_chovys_apocalypse.MODID + ":antenna_salt");
        antennaBiomes = (List<String>) API.getValue(Torsarel_api_for_chovys_apocalypse.MODID + ":antenna_biomes");

        // The antenna file base name matches the last part of the default antennaName.
        name = "antenna";
        API.registerResourcePackData(ORIGINAL_MODID, LoaderCompat.structuresPaths, name + ".json",
                API.createStructureJson(name, antennaBiomes, 1, 64, "surface_structures", "beard_box",
                        "\"absolute\": 0", "WORLD_SURFACE_WG", ORIGINAL_MODID)
        );

        API.registerResourcePackData(ORIGINAL_MODID, LoaderCompat.structureSetsPaths, name + ".json",
                API.createStructureSetJson(name, antennaSpacing, antennaSeparation, antennaSalt, ORIGINAL_MODID)
        );

        API.registerResourcePackData(ORIGINAL_MODID, LoaderCompat.templatePoolsPaths, name + ".json",
                API.createTemplatePoolJson(name, antennaName, ORIGINAL_MODID)
        );

        // Fire Watchtower
        fireWatchtowerSpacing = (int) API.getValue(Torsarel_api_for_chovys_apocalypse.MODID + ":fire_watchtower_spacing");
        // The watchtower separation is capped against the watchtower spacing just read.
        fireWatchtowerSeparation = Math.min((int) API.getValue(Torsarel_api_for_chovys_apocalypse.MODID + ":fire_watchtower_separation"), fireWatchtowerSpacing - 1);
        fireWatchtowerSalt = (int) API.getValue(Torsarel_api_for_chovys_apocalypse.MODID + ":fire_watchtower_salt");
        fireWatchtowerBiomes = (List<String>) API.getValue(Torsarel_api_for_chovys_apocalypse.MODID + ":fire_watchtower_biomes");

        // The watchtower file base name matches the last part of the default fireWatchtowerName.
        name = "firewatchtower";
        API.registerResourcePackData(ORIGINAL_MODID, LoaderCompat.structuresPaths, name + ".json",
                API.createStructureJson(name, fireWatchtowerBiomes, 1, 64, "surface_structures", "beard_box",
                        "\"absolute\": 0", "WORLD_SURFACE_WG", ORIGINAL_MODID)
        );

        API.registerResourcePackData(ORIGINAL_MODID, LoaderCompat.structureSetsPaths, name + ".json",
                API.createStructureSetJson(name, fireWatchtowerSpacing, fireWatchtowerSeparation, fireWatchtowerSalt, ORIGINAL_MODID)
        );

        API.registerResourcePackData(ORIGINAL_MODID, LoaderCompat.templatePoolsPaths, name + ".json",
                API.createTemplatePoolJson(name, fireWatchtowerName, ORIGINAL_MODID)
        );

        // House 3
        house3Spacing = (int) API.getValue(Torsarel_api_for_chovys_apocalypse.MODID + ":house3_spacing");
        // The house 3 separation is capped against the house 3 spacing just read.
        house3Separation = Math.min((int) API.getValue(Torsarel_api_for_chovys_apocalypse.MODID + ":house3_separation"), house3Spacing - 1);
        house3Salt = (int) API.getValue(Torsarel_api_for_chovys_apocalypse.MODID + ":house3_salt");
        house3Biomes = (List<String>) API.getValue(Torsarel_api_for_chovys_apocalypse.MODID + ":house3_biomes");

        // The underscore in "house_3" makes this file name differ from the "house3" used in the
        // config keys and the default name.
        name = "house_3";
        API.registerResourcePackData(ORIGINAL_MODID, LoaderCompat.structuresPaths, name + ".json",
                API.createStructureJson(name, house3Biomes, 1, 64, "surface_structures", "beard_box",
                        "\"absolute\": 0", "WORLD_SURFACE_WG", ORIGINAL_MODID)
        );

        API.registerResourcePackData(ORIGINAL_MODID, LoaderCompat.structureSetsPaths, name + ".json",
                API.createStructureSetJson(name, house3Spacing, house3Separation, house3Salt, ORIGINAL_MODID)
        );

        // This is the last registration, so after a call all five structures reflect the current
        // values.
        API.registerResourcePackData(ORIGINAL_MODID, LoaderCompat.templatePoolsPaths, name + ".json",
                API.createTemplatePoolJson(name, house3Name, ORIGINAL_MODID)
        );
    }
}
