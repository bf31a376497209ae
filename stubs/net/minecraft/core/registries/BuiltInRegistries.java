// Stand-in for Minecraft's BuiltInRegistries: the item registry.
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class BuiltInRegistries {
    public static final BuiltInRegistries ITEM = new BuiltInRegistries();

    public ResourceLocation getKey(Item item) {
        // Returns the id stored on the item itself instead of looking it up in a registry.
        return item.id();
    }
}
