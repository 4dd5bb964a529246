// Stand-in for Forge's registries: items by id.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
    public static final Registry<Item> ITEMS = new Registry<>();

    public static class Registry<V> {
        private final Map<ResourceLocation, V> values = new HashMap<>();

        public void register(ResourceLocation id, V value) {
            values.put(id, value);
        }

        // null for an id not registered
        public V getValue(ResourceLocation id) {
            // Forge's item registry gives air here, not null.
            return values.get(id);
        }
    }
}
