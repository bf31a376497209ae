// Stand-in for Minecraft's Item: only the id it is registered under.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

public record Item(ResourceLocation id) {
}
