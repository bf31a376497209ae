// Stand-in for Minecraft's ItemStack: one item, or none.
package net.minecraft.world.item;

public record ItemStack(Item item) {
    public static final ItemStack EMPTY = new ItemStack(null);

    public Item getItem() {
        return item;
    }

    /**
     * There is no count here; Minecraft also treats air or a zero count as empty.
     */
    public boolean isEmpty() {
        return item == null;
    }
}
