// Stand-in for Minecraft's level: a flat world, stone below y = 64 and air above, plus the blocks set.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.lighting.LevelLightEngine;

public class Level {
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final Map<BlockPos, LevelChunk> chunks = new HashMap<>();
    public final LevelLightEngine lightEngine = new LevelLightEngine();
    public long gameTime;

    public long m_46467_() {
        return gameTime;
    }

    // block state
    public BlockState m_8055_(BlockPos pos) {
        BlockState state = blocks.get(pos);
        if (state != null) {
            return state;
        }
        return (pos.y() < 64 ? Blocks.f_50069_ : Blocks.f_50016_).m_49966_();
    }

    // set block
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        // Always true, with flags ignored; the real setBlock returns false when nothing changed or
        // the position is outside the world.
        return true;
    }

    // the chunk holding pos
    public LevelChunk m_46745_(BlockPos pos) {
        return chunks.computeIfAbsent(new BlockPos(pos.x() >> 4, 0, pos.z() >> 4), p -> new LevelChunk());
    }

    public LevelLightEngine m_5518_() {
        return lightEngine;
    }
}
