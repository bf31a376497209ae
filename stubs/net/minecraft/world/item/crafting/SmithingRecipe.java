// Stand-in for Minecraft's SmithingRecipe.
package net.minecraft.world.item.crafting;

public interface SmithingRecipe {
}
