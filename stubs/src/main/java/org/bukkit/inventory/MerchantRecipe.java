// Stand-in, not the real Bukkit API.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class MerchantRecipe {
	private final ItemStack result;
	private final int maxUses;
	private final List<ItemStack> ingredients = new ArrayList<>();

	public MerchantRecipe(ItemStack result, int maxUses) {
		this.result = result.clone();
		this.maxUses = maxUses;
	}

	/**
	 * No limit here; Bukkit allows at most two ingredients.
	 */
	public void addIngredient(ItemStack item) {
		ingredients.add(item.clone());
	}

	@Override
	public String toString() {
		return ingredients + " for " + result + " (" + maxUses + " uses)";
	}
}
