package org.torsarel.torsarel_api;

import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class LoaderCompat {

    // Data pack folders of Minecraft 1.20.1, under data/<namespace>/
    public static final String structuresPaths = "worldgen/structure";
    public static final String structureSetsPaths = "worldgen/structure_set";
    public static final String templatePoolsPaths = "worldgen/template_pool";

    /** The loading context of the mod being constructed. */
    public static FMLJavaModLoadingContext getFMLContext() {
        return FMLJavaModLoadingContext.get();
    }
}
