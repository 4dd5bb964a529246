/*
 * Defines the mod's client-side Forge config: five range-limited integer settings and a list of
 * item=level strings, all built in the static block and exposed through public static fields.
 * getLightItemsFromConfig turns that list into a map from item to light level. The two event
 * handlers do nothing.
 */
package com.example.lightaura;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "lightaura", bus = Mod.EventBusSubscriber.Bus.MOD)
public class DynamicLightingConfig {
    /**
     * The builder is shared by the static block and CLIENT_CONFIG, and each define call adds its
     * setting to the spec.
     */
    private static final ForgeConfigSpec.Builder CLIENT_BUILDER = new ForgeConfigSpec.Builder();

    // Configuration values
    public static ForgeConfigSpec.IntValue UPDATE_FREQUENCY;
    public static ForgeConfigSpec.IntValue DEFAULT_LIGHT_LEVEL;
    public static ForgeConfigSpec.IntValue CLEANUP_DELAY;
    public static ForgeConfigSpec.ConfigValue<List<? extends String>> LIGHT_ITEMS;
    public static ForgeConfigSpec.IntValue LIGHT_FOLLOW_DISTANCE;
    public static ForgeConfigSpec.IntValue LIGHT_CHANGE_DELAY;

    static {
        CLIENT_BUILDER.comment("Dynamic Lighting Mod Configuration");

        // defineInRange takes the name, the default, the minimum and the maximum, so
        // updateFrequency defaults to 2 and may be set from 1 to 20.
        UPDATE_FREQUENCY = CLIENT_BUILDER
                .comment("How often to update dynamic lighting in ticks (1-20, lower = more frequent)")
                .defineInRange("updateFrequency", 2, 1, 20);

        DEFAULT_LIGHT_LEVEL = CLIENT_BUILDER
                .comment("Default light level for items not specifically defined")
                .defineInRange("defaultLightLevel", 14, 1, 15);

        CLEANUP_DELAY = CLIENT_BUILDER
                .comment("How long light persists after the source is removed (in ticks)")
                .defineInRange("cleanupDelay", 5, 1, 100);

        LIGHT_FOLLOW_DISTANCE = CLIENT_BUILDER
                .comment("How far light sources should follow the player (in blocks)")
                .defineInRange("lightFollowDistance", 2, 1, 5);

        LIGHT_CHANGE_DELAY = CLIENT_BUILDER
                .comment("Delay before changing light levels (in ticks, helps prevent flickering)")
                .defineInRange("lightChangeDelay", 10, 1, 40);

        // The validator accepts only strings that contain "=", so "modid:lamp" with no level is
        // rejected, while "modid:lamp=abc" passes here and is skipped later when parsed.
        LIGHT_ITEMS = CLIENT_BUILDER
                .comment("Custom items and their light levels (format: 'modid:item_name=level')")
                .defineList("lightItems", new ArrayList<>(), entry -> entry instanceof String && ((String)entry).contains("="));
    }

    /**
     * Static initializers run in the order they appear, so the static block registers every
     * setting before this build call.
     */
    public static final ForgeConfigSpec CLIENT_CONFIG = CLIENT_BUILDER.build();

    @SubscribeEvent
    public static void onLoad(final ModConfigEvent.Loading configEvent) {
        // Config is loaded
    }

    @SubscribeEvent
    public static void onReload(final ModConfigEvent.Reloading configEvent) {
        // Config is reloaded
    }

    // Helper method to get light items from config
    public static Map<Item, Integer> getLightItemsFromConfig() {
        Map<Item, Integer> result = new HashMap<>();

        for (String entry : LIGHT_ITEMS.get()) {
            try {
                // "modid:lamp=12" splits into "modid:lamp" and 12. A missing or non-numeric level
                // throws, and the catch skips that entry. For "a=5=6", only 5 is used.
                String[] parts = entry.split("=");
                String itemName = parts[0];
                int lightLevel = Integer.parseInt(parts[1]);

                Item item = ForgeRegistries.ITEMS.getValue(ResourceLocation.m_135820_(itemName));
                if (item != null) {
                    // If an item appears twice, the later entry overwrites the earlier one.
                    result.put(item, lightLevel);
                }
            } catch (Exception e) {
                // Skip invalid entries
            }
        }

        // Each call builds a new map, and an empty list gives an empty map.
        return result;
    }
}
