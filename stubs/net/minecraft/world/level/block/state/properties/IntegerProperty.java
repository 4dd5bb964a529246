// Stand-in for Minecraft's integer block-state property.
package net.minecraft.world.level.block.state.properties;

public class IntegerProperty {
}
