// Stand-in for Minecraft's block state: a block and its property values.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class BlockState {
    private final Block block;
    private final Map<IntegerProperty, Integer> values;

    public BlockState(Block block, Map<IntegerProperty, Integer> values) {
        this.block = block;
        this.values = values;
    }

    // is air
    public boolean m_60795_() {
        return block == Blocks.f_50016_;
    }

    // is this block
    public boolean m_60713_(Block other) {
        return block == other;
    }

    // this state with a property set
    public BlockState m_61124_(IntegerProperty property, int value) {
        Map<IntegerProperty, Integer> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }

    // a property's value
    public int m_61143_(IntegerProperty property) {
        // An absent property throws NullPointerException here, IllegalArgumentException in
        // Minecraft.
        return values.get(property);
    }
}
