package com.example.lightaura;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LightBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(DynamicLightingMod.MOD_ID)
public class DynamicLightingMod {
    public static final String MOD_ID = "lightaura";
    private static final Logger LOGGER = LogManager.getLogger();

    // Track blocks that should have light sources
    private static final Map<BlockPos, LightSource> lightBlocks = new ConcurrentHashMap<>();

    // Track pending updates to avoid duplicates
    private static final Set<BlockPos> pendingUpdates = new HashSet<>();

    // Map to store what items emit light
    private static final Map<Item, Integer> lightItems = new HashMap<>();

    // Configuration
    private static int updateFrequency = 2; // Update every 2 ticks

    // Configurable values
    private static int cleanupDelay = 5; // Ticks before an inactive light is removed
    private static int lightFollowDistance = 2; // Light source follows player with this distance
    private static int lightChangeDelay = 10; // Ticks to wait before changing light levels

    // Track the player's current light emission
    private static int currentPlayerLightLevel = 0;
    private static BlockPos lastPlayerPos = null;
    private static int lastLightLevel = 0;
    private static long lastLightChange = 0;

    // Light source class
    private static class LightSource {
        public int lightLevel;
        public long lastUpdate;
        public boolean isActive;

        public LightSource(int lightLevel, long lastUpdate) {
            this.lightLevel = lightLevel;
            this.lastUpdate = lastUpdate;
            this.isActive = true;
        }
    }

    public DynamicLightingMod() {
        // Register the client setup event
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::clientSetup);

        // Register the configuration
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, DynamicLightingConfig.CLIENT_CONFIG);

        // Register our event handler with the Forge event bus
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Config values are copied into fields once, here. Later config changes don't reach these
     * fields through the shown code.
     */
    private void clientSetup(final FMLClientSetupEvent event) {
        LOGGER.info("Dynamic Lighting Mod initialized");

        // Load configuration values
        updateFrequency = DynamicLightingConfig.UPDATE_FREQUENCY.get();
        cleanupDelay = DynamicLightingConfig.CLEANUP_DELAY.get();
        lightFollowDistance = DynamicLightingConfig.LIGHT_FOLLOW_DISTANCE.get();
        lightChangeDelay = DynamicLightingConfig.LIGHT_CHANGE_DELAY.get();

        // Load default light items
        setupLightItems();
    }

    private void setupLightItems() {
        // Map items to their light emission levels (0-15)
        lightItems.put(Items.f_42000_, 14);
        lightItems.put(Items.f_42053_, 10);
        lightItems.put(Items.f_42778_, 15);
        lightItems.put(Items.f_42779_, 10);
        lightItems.put(Items.f_42054_, 15);
        lightItems.put(Items.f_42251_, 15);
        lightItems.put(Items.f_42055_, 15);
        lightItems.put(Items.f_42448_, 15);
        lightItems.put(Items.f_151079_, 8);
        lightItems.put(Items.f_151056_, 10);
        lightItems.put(Items.f_42585_, 10);
        lightItems.put(Items.f_42542_, 10);
        lightItems.put(Items.f_42783_, 15);
        lightItems.put(Items.f_42001_, 14);
        lightItems.put(Items.f_41978_, 7);

        // Load custom items from config
        DynamicLightingConfig.getLightItemsFromConfig().forEach(lightItems::put);
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // Only process at the end of the tick
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        Minecraft minecraft = Minecraft.m_91087_();
        LocalPlayer player = minecraft.f_91074_;

        if (player == null || minecraft.f_91073_ == null) {
            return;
        }

        ClientLevel level = minecraft.f_91073_;

        // Only update at the specified frequency
        if (level.m_46467_() % updateFrequency != 0) {
            return;
        }

        // Check if player is holding a light-emitting item
        ItemStack mainHandItem = player.m_21205_();
        ItemStack offHandItem = player.m_21206_();

        int lightLevel = 0;

        // Check main hand item first
        if (lightItems.containsKey(mainHandItem.m_41720_())) {
            lightLevel = Math.max(lightLevel, lightItems.get(mainHandItem.m_41720_()));
        }

        // Check off-hand item (takes priority if brighter)
        if (lightItems.containsKey(offHandItem.m_41720_())) {
            lightLevel = Math.max(lightLevel, lightItems.get(offHandItem.m_41720_()));
        }

        // Apply light level change delay to prevent flickering
        long currentTime = level.m_46467_();
        // A new level takes effect only after it has differed from the applied level for
        // lightChangeDelay ticks. With a delay of 10 and a first differing sample at tick 100, it
        // applies at the first sample from tick 110 on. A zero lastLightChange means no change is
        // pending.
        if (lightLevel != lastLightLevel) {
            if (lastLightChange == 0) {
                lastLightChange = currentTime;
            } else if (currentTime - lastLightChange >= lightChangeDelay) {
                lastLightLevel = lightLevel;
                lastLightChange = 0;
            }
        } else {
            // Going back to the applied level before the delay ends cancels the pending change.
            lastLightChange = 0;
        }

        // Use the stabilized light level
        int stableLightLevel = lastLightLevel;
        currentPlayerLightLevel = stableLightLevel;

        // Get current player position
        BlockPos playerPos = player.m_142538_();

        // Add light sources only while a light-emitting item is held
        if (stableLightLevel > 0) {
            placeLightSource(player, level, stableLightLevel);

            // Add multiple light sources around player for smoother consistent light
            for (int x = -lightFollowDistance; x <= lightFollowDistance; x++) {
                for (int y = -1; y <= 1; y++) {
                    for (int z = -lightFollowDistance; z <= lightFollowDistance; z++) {
                        if (x == 0 && y == 0 && z == 0) continue; // Skip the center position already handled

                        BlockPos nearbyPos = playerPos.m_142082_(x, y, z);
                        // For example, 14 becomes 12, and any level of 3 or less becomes 1.
                        int nearbyLight = Math.max(1, stableLightLevel - 2); // Fainter light around player
                        placeLightSource(nearbyPos, level, nearbyLight);
                    }
                }
            }
        }

        // Clean up any lingering light source blocks that are too far away
        cleanupLightSources(level, level.m_46467_(), playerPos, stableLightLevel);

        // Apply any pending light updates
        applyLightUpdates(level);

        lastPlayerPos = playerPos;
    }

    /**
     * Places a light source at the player's position
     */
    private void placeLightSource(Player player, Level level, int lightLevel) {
        BlockPos playerPos = player.m_142538_();
        placeLightSource(playerPos, level, lightLevel);
    }

    /**
     * Places a light source at a specific position
     */
    private void placeLightSource(BlockPos pos, Level level, int lightLevel) {
        // Only update if this is a new light source or its level changed
        LightSource existingLight = lightBlocks.get(pos);
        // An unchanged source is left alone, so its lastUpdate keeps the tick of its last change
        // rather than the current tick.
        boolean shouldUpdateLight = existingLight == null ||
                existingLight.lightLevel != lightLevel ||
                !existingLight.isActive;

        if (shouldUpdateLight) {
            if (existingLight == null) {
                lightBlocks.put(pos, new LightSource(lightLevel, level.m_46467_()));
            } else {
                // Update existing light source
                existingLight.lightLevel = lightLevel;
                existingLight.lastUpdate = level.m_46467_();
                existingLight.isActive = true;
            }

            // Queue the update
            if (!pendingUpdates.contains(pos)) {
                pendingUpdates.add(pos);
                updateLightAt(level, pos, lightLevel);
            }
        }
    }

    /**
     * Removes the light source at a position
     */
    private void removeLightAtPosition(Level level, BlockPos pos) {
        if (lightBlocks.containsKey(pos)) {
            // Set it as inactive
            lightBlocks.get(pos).isActive = false;
            lightBlocks.get(pos).lastUpdate = level.m_46467_() - cleanupDelay;

            // Queue light removal
            if (!pendingUpdates.contains(pos)) {
                pendingUpdates.add(pos);
                updateLightAt(level, pos, 0);
            }

            // Remove from map
            lightBlocks.remove(pos);
        }
    }

    /**
     * Clean up lingering light sources
     */
    private void cleanupLightSources(Level level, long currentTime, BlockPos currentPlayerPos, int currentLightLevel) {
        Set<BlockPos> toRemove = new HashSet<>();

        // Find light sources that should be removed
        for (Map.Entry<BlockPos, LightSource> entry : lightBlocks.entrySet()) {
            BlockPos pos = entry.getKey();
            LightSource lightSource = entry.getValue();

            // Calculate squared distance from player
            double distance = pos.m_123331_(currentPlayerPos);

            // Remove if the light is not held nearby (the box's corners reach 2*d*d+1), and the source is inactive or its cleanup delay has passed
            if ((currentLightLevel <= 0 || distance > lightFollowDistance * lightFollowDistance * 2 + 1) &&
                    (!lightSource.isActive || (currentTime - lightSource.lastUpdate) > cleanupDelay * 2)) {

                toRemove.add(pos);

                // Queue light removal
                if (!pendingUpdates.contains(pos)) {
                    pendingUpdates.add(pos);
                    updateLightAt(level, pos, 0);
                }
            }
        }

        // Remove from tracking map
        for (BlockPos pos : toRemove) {
            lightBlocks.remove(pos);
        }
    }

    /**
     * Updates the light level at a position
     */
    private void updateLightAt(Level level, BlockPos pos, int lightLevel) {
        try {
            if (lightLevel > 0) {
                // Place a light block
                LOGGER.debug("Setting light level {} at {}", lightLevel, pos);

                // Check if the position is air or already a light block
                BlockState currentState = level.m_8055_(pos);
                // Only air or an existing light block is replaced, so other blocks at the position
                // are never overwritten.
                if (currentState.m_60795_() || currentState.m_60713_(Blocks.f_152480_)) {
                    // Place light block
                    level.m_7731_(pos, Blocks.f_152480_.m_49966_().m_61124_(LightBlock.f_153657_, lightLevel), 2);
                }
            } else {
                // Remove light block if it's one of our lights
                LOGGER.debug("Removing light at {}", pos);

                BlockState currentState = level.m_8055_(pos);
                if (currentState.m_60713_(Blocks.f_152480_)) {
                    // Replace with air
                    level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
                }
            }

            // Update adjacent chunks
            updateAdjacentChunks(level, pos);
        } catch (Exception e) {
            LOGGER.error("Error updating light at " + pos, e);
        }
    }

    /**
     * Update adjacent chunks to ensure proper light transfer
     */
    private void updateAdjacentChunks(Level level, BlockPos pos) {
        // Get adjacent positions across chunk boundaries
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                // Offsets of 16 move one chunk width along x and z, covering this chunk and its
                // eight neighbours.
                BlockPos adjacentPos = pos.m_142082_(x * 16, 0, z * 16);
                level.m_46745_(adjacentPos).m_8092_(true);
            }
        }
    }

    /**
     * Apply all pending light updates
     */
    private void applyLightUpdates(Level level) {
        if (!pendingUpdates.isEmpty()) {
            // Each pending position triggers 27 calls: the position itself and its 26 neighbours.
            for (BlockPos pos : pendingUpdates) {
                // Update the light at this position
                level.m_5518_().m_142202_(pos);

                // Update the light for neighboring blocks
                for (int x = -1; x <= 1; x++) {
                    for (int y = -1; y <= 1; y++) {
                        for (int z = -1; z <= 1; z++) {
                            if (x == 0 && y == 0 && z == 0) continue;
                            BlockPos adjacentPos = pos.m_142082_(x, y, z);
                            level.m_5518_().m_142202_(adjacentPos);
                        }
                    }
                }
            }
            // Clearing the set lets the same positions be updated again on the next processed
            // tick.
            pendingUpdates.clear();
        }
    }
}
