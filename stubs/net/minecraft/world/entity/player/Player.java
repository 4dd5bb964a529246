// Stand-in for Minecraft's player: its hands and block position.
package net.minecraft.world.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class Player {
    public ItemStack mainHand = new ItemStack(Items.f_41852_);
    public ItemStack offHand = new ItemStack(Items.f_41852_);
    /**
     * Null until Main.boot; a real entity's starts at origin.
     */
    public BlockPos pos;

    public ItemStack m_21205_() {
        return mainHand;
    }

    public ItemStack m_21206_() {
        return offHand;
    }

    public BlockPos m_142538_() {
        return pos;
    }
}
