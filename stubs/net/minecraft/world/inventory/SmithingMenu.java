// Stand-in for Minecraft's SmithingMenu: slots 0 template, 1 base, 2 addition, 3 result.
package net.minecraft.world.inventory;

import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.SmithingRecipe;

public class SmithingMenu {
    private final List<Slot> slots = List.of(new Slot(), new Slot(), new Slot(), new Slot());
    private RecipeHolder<SmithingRecipe> selectedRecipe;

    public Slot getSlot(int index) {
        return slots.get(index);
    }

    public void createResult() {
        // No recipes are loaded here, so nothing matches: selection and result stay as they are.
    }

    public void onTake(Player player, ItemStack stack) {
        // Taking the result uses up the inputs; each slot update recomputes the result.
        for (int i = 0; i < 3; i++) {
            // Empties each input; Minecraft's menu shrinks each by one.
            slots.get(i).set(ItemStack.EMPTY);
            createResult();
        }
    }
}
