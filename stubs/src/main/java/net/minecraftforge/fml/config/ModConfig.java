// Stand-in for Forge's config handling (the host), not the real class: only what the mod and the launcher call.
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfig {

    public enum Type {
        COMMON
    }

    private final ForgeConfigSpec spec;
    private final String modId;
    private final String fileName;

    public ModConfig(ForgeConfigSpec spec, String modId, String fileName) {
        this.spec = spec;
        this.modId = modId;
        this.fileName = fileName;
    }

    public String getModId() {
        return modId;
    }

    public String getFileName() {
        return fileName;
    }

    public ForgeConfigSpec getSpec() {
        return spec;
    }
}
