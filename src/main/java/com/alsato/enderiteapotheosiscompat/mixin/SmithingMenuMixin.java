/*
 * Mixin on SmithingMenu that sets selectedRecipe to a cached empty trim recipe when an enderitemod
 * sword or shield sits in base slot 1 and no real recipe matched. createResult first drops that
 * cached holder at HEAD, then puts it back at TAIL if the base is gear and either a take is
 * underway or result slot 3 holds gear. onTake records the chargingTake flag and restores the
 * holder at HEAD, and resets both at RETURN. Because the flag is set before onTake runs, any
 * createResult during the take keeps the holder even when slot 3 was emptied.
 */
package com.alsato.enderiteapotheosiscompat.mixin;

import com.alsato.enderiteapotheosiscompat.EnderiteApotheosisCompat;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.SmithingMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.SmithingRecipe;
import net.minecraft.world.item.crafting.SmithingTrimRecipe;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = SmithingMenu.class, priority = 2000)
public abstract class SmithingMenuMixin {
    @Shadow
    private RecipeHolder<SmithingRecipe> selectedRecipe;

    // Stand-in recipe selected when Enderite gear is in the base slot but no real recipe matched.
    @Unique
    private RecipeHolder<SmithingRecipe> enderiteApotheosisCompat$placeholder;

    /**
     * True only between onTake HEAD and RETURN, and only when gear is taken from a gear base with
     * no real recipe selected.
     */
    @Unique
    private boolean enderiteApotheosisCompat$chargingTake;

    @Inject(method = "createResult", at = @At("HEAD"))
    private void enderiteApotheosisCompat$beforeResult(CallbackInfo ci) {
        // Cleared first so vanilla matching starts from null and a real recipe can win; the TAIL
        // hook re-adds the holder only if nothing matched.
        enderiteApotheosisCompat$clearPlaceholder();
    }

    @Inject(method = "createResult", at = @At("TAIL"))
    private void enderiteApotheosisCompat$afterResult(CallbackInfo ci) {
        SmithingMenu menu = (SmithingMenu) (Object) this;
        if (selectedRecipe == null
                && enderiteApotheosisCompat$isGear(menu.getSlot(1).getItem())
                && (enderiteApotheosisCompat$chargingTake || enderiteApotheosisCompat$isGear(menu.getSlot(3).getItem()))) {
            enderiteApotheosisCompat$setPlaceholder();
        }
    }

    @Inject(method = "onTake", at = @At("HEAD"))
    private void enderiteApotheosisCompat$beforeTake(Player player, ItemStack output, CallbackInfo ci) {
        SmithingMenu menu = (SmithingMenu) (Object) this;
        // Example: taking an enderite_sword with an enderite_shield in the base and selectedRecipe
        // null gives true; a stone sword output gives false.
        enderiteApotheosisCompat$chargingTake = enderiteApotheosisCompat$isGear(output)
                && enderiteApotheosisCompat$isGear(menu.getSlot(1).getItem())
                && (selectedRecipe == null || selectedRecipe == enderiteApotheosisCompat$placeholder);
        if (selectedRecipe == null
                && enderiteApotheosisCompat$isGear(output)
                && enderiteApotheosisCompat$isGear(menu.getSlot(1).getItem())) {
            enderiteApotheosisCompat$setPlaceholder();
        }
        // The non-null check is needed because with no holder yet, null == null would log on every
        // plain take.
        if (selectedRecipe == enderiteApotheosisCompat$placeholder && enderiteApotheosisCompat$placeholder != null) {
            EnderiteApotheosisCompat.LOGGER.info("Guarding Enderite sword/shield smithing take");
        }
    }

    @Inject(method = "onTake", at = @At("RETURN"))
    private void enderiteApotheosisCompat$afterTake(Player player, ItemStack output, CallbackInfo ci) {
        enderiteApotheosisCompat$chargingTake = false;
        enderiteApotheosisCompat$clearPlaceholder();
    }

    @Unique
    private void enderiteApotheosisCompat$setPlaceholder() {
        // Built once per menu and reused, so the identity checks in clearPlaceholder and
        // beforeTake recognise it.
        if (enderiteApotheosisCompat$placeholder == null) {
            enderiteApotheosisCompat$placeholder = new RecipeHolder<>(
                    ResourceLocation.fromNamespaceAndPath(EnderiteApotheosisCompat.MOD_ID, "pearl_charge_placeholder"),
                    new SmithingTrimRecipe(Ingredient.EMPTY, Ingredient.EMPTY, Ingredient.EMPTY));
        }
        selectedRecipe = enderiteApotheosisCompat$placeholder;
    }

    @Unique
    private void enderiteApotheosisCompat$clearPlaceholder() {
        // Identity match only, so a real recipe chosen by vanilla is never cleared.
        if (enderiteApotheosisCompat$placeholder != null && selectedRecipe == enderiteApotheosisCompat$placeholder) {
            selectedRecipe = null;
        }
    }

    @Unique
    private boolean enderiteApotheosisCompat$isGear(ItemStack stack) {
        if (stack.isEmpty()) {
            return false;
        }
        // Matches on registry id, so only those two enderitemod items count; empty stacks return
        // false first.
        ResourceLocation itemId = BuiltInRegistries.ITEM.getKey(stack.getItem());
        return itemId.equals(ResourceLocation.fromNamespaceAndPath("enderitemod", "enderite_sword"))
                || itemId.equals(ResourceLocation.fromNamespaceAndPath("enderitemod", "enderite_shield"));
    }
}
