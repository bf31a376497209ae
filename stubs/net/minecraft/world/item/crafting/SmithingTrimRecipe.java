// Stand-in for Minecraft's SmithingTrimRecipe: template, base and addition.
package net.minecraft.world.item.crafting;

public record SmithingTrimRecipe(Ingredient template, Ingredient base, Ingredient addition) implements SmithingRecipe {
}
