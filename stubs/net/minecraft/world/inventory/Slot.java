// Stand-in for Minecraft's Slot: holds one stack, empty at first.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

public class Slot {
    private ItemStack stack = ItemStack.EMPTY;

    public ItemStack getItem() {
        return stack;
    }

    /**
     * This only stores the stack; Minecraft's Slot also marks its container changed.
     */
    public void set(ItemStack stack) {
        this.stack = stack;
    }
}
