// Stand-in for Minecraft's block: its default state.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class Block {
    private final BlockState defaultState;

    public Block() {
        this(Map.of());
    }

    protected Block(Map<IntegerProperty, Integer> properties) {
        defaultState = new BlockState(this, properties);
    }

    public BlockState m_49966_() {
        return defaultState;
    }
}
