// Stand-in for Minecraft's chunk: whether it is marked unsaved.
package net.minecraft.world.level.chunk;

public class LevelChunk {
    public boolean unsaved;

    public void m_8092_(boolean unsaved) {
        this.unsaved = unsaved;
    }
}
