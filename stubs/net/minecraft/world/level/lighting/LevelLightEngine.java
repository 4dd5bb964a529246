// Stand-in for Minecraft's light engine: records the positions checked.
package net.minecraft.world.level.lighting;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;

public class LevelLightEngine {
    public final Set<BlockPos> checked = new HashSet<>();

    // check the light at pos
    public void m_142202_(BlockPos pos) {
        checked.add(pos);
    }
}
