// Stand-in for Minecraft's invisible light block: its level property, 15 by default.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class LightBlock extends Block {
    public static final IntegerProperty f_153657_ = new IntegerProperty();

    public LightBlock() {
        super(Map.of(f_153657_, 15));
    }
}
