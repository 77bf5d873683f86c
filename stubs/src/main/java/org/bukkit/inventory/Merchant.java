// Stand-in, not the real Bukkit API.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class Merchant {
	private final String title;
	private List<MerchantRecipe> recipes = new ArrayList<>();

	public Merchant(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * The live list, which Bukkit makes immutable.
	 */
	public List<MerchantRecipe> getRecipes() {
		return recipes;
	}

	public void setRecipes(List<MerchantRecipe> recipes) {
		this.recipes = new ArrayList<>(recipes);
	}
}
