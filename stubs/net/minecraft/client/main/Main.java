// Stand-in for Minecraft's client main: loads the mod as Forge does, then ticks a tiny world from actions on standard input.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import com.electronwill.nightconfig.toml.TomlParser;
import com.example.lightaura.DynamicLightingConfig;
import com.example.lightaura.DynamicLightingMod;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LightBlock;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

public class Main {
    public static void main(String[] args) throws IOException {
        System.setProperty("log4j2.level", "INFO"); // the client logs at INFO
        boot(Path.of("config", "lightaura-client.toml"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            act(line).forEach(System.out::println);
        }
    }

    // Forge's part, in its order, then a player at 0 64 0 with empty hands in a flat world
    public static void boot(Path config) throws IOException {
        EventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        Mod.EventBusSubscriber subscriber = DynamicLightingConfig.class.getAnnotation(Mod.EventBusSubscriber.class);
        (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(DynamicLightingConfig.class);
        new DynamicLightingMod();
        // When the file is missing, no ModConfigEvent.Loading is posted and the spec holds no
        // config, so every value gives its default; Forge instead writes a file of defaults and
        // still fires Loading.
        if (Files.exists(config)) {
            try (Reader reader = Files.newBufferedReader(config)) {
                ModLoadingContext.get().configs.get(ModConfig.Type.CLIENT).setConfig(new TomlParser().parse(reader));
            }
            modBus.post(new ModConfigEvent.Loading());
        }
        modBus.post(new FMLClientSetupEvent());
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.f_91073_ = new ClientLevel();
        minecraft.f_91074_ = new LocalPlayer();
        minecraft.f_91074_.pos = new BlockPos(0, 64, 0);
    }

    // one action: hold ITEM, offhand ITEM, move X Y Z or tick N; gives the lines to print
    public static List<String> act(String line) {
        String[] words = line.trim().split("\\s+");
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        switch (words[0]) {
            case "hold" -> player.mainHand = stack(words[1]);
            case "offhand" -> player.offHand = stack(words[1]);
            case "move" -> player.pos = new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
            case "tick" -> {
                return tick(Integer.parseInt(words[1]));
            }
            default -> throw new IllegalArgumentException("unknown action: " + line);
        }
        return List.of();
    }

    // a name not registered is a plain item
    private static ItemStack stack(String name) {
        Item item = ForgeRegistries.ITEMS.getValue(ResourceLocation.m_135820_(name));
        return new ItemStack(item == null ? new Item() : item);
    }

    // n ticks, then the light blocks, sorted
    private static List<String> tick(int n) {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        for (int i = 0; i < n; i++) {
            level.gameTime++;
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        }
        List<String> lines = new ArrayList<>();
        level.blocks.entrySet().stream()
                .filter(e -> e.getValue().m_60713_(Blocks.f_152480_))
                .sorted(Map.Entry.comparingByKey(Comparator.comparingInt(BlockPos::x).thenComparingInt(BlockPos::y).thenComparingInt(BlockPos::z)))
                .forEach(e -> lines.add(e.getKey().x() + " " + e.getKey().y() + " " + e.getKey().z() + " level " + e.getValue().m_61143_(LightBlock.f_153657_)));
        lines.add(0, "tick " + level.gameTime + ": " + lines.size() + " light blocks");
        return lines;
    }
}
