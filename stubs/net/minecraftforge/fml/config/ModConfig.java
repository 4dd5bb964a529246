// Stand-in for Forge's mod config types.
package net.minecraftforge.fml.config;

public class ModConfig {
    /**
     * Only CLIENT here; Forge also has COMMON and SERVER.
     */
    public enum Type { CLIENT }
}
