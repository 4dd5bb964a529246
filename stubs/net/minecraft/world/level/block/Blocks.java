// Stand-in for Minecraft's blocks: air, stone and the light block.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block f_50016_ = new Block();
    public static final Block f_50069_ = new Block();
    public static final Block f_152480_ = new LightBlock();
}
