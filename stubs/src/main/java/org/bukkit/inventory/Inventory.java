// Stand-in, not the real Bukkit API.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;

// Holds copies of the items put in; the stand-in server keeps its title here.
public class Inventory {
	private final InventoryType type;
	private final String title;
	private final ItemStack[] items;

	public Inventory(InventoryType type, int size, String title) {
		this.type = type;
		this.title = title;
		this.items = new ItemStack[size];
	}

	public InventoryType getType() {
		return type;
	}

	public String getTitle() {
		return title;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int index) {
		return items[index];
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item == null || item.getType() == Material.AIR ? null : item.clone();
	}

	// Slots that addItem fills.
	protected int getStorageSize() {
		return items.length;
	}

	// Tops up similar stacks to 64 first, then fills empty slots; what does not fit is returned by argument index.
	public HashMap<Integer, ItemStack> addItem(ItemStack... stacks) {
		HashMap<Integer, ItemStack> leftover = new HashMap<>();
		for (int n = 0; n < stacks.length; n++) {
			int amount = stacks[n].getAmount();
			for (int pass = 0; pass < 2; pass++) {
				for (int i = 0; i < getStorageSize() && amount > 0; i++) {
					if (pass == 0 ? stacks[n].isSimilar(items[i]) : items[i] == null) {
						if (items[i] == null) {
							items[i] = stacks[n].clone();
							items[i].setAmount(0);
						}
						// Every stack is capped at 64 here, while Bukkit uses the material's own
						// maximum, such as 1 for tools.
						int moved = Math.min(amount, 64 - items[i].getAmount());
						items[i].setAmount(items[i].getAmount() + moved);
						amount -= moved;
					}
				}
			}
			if (amount > 0) {
				ItemStack rest = stacks[n].clone();
				rest.setAmount(amount);
				leftover.put(n, rest);
			}
		}
		return leftover;
	}

	public void clear() {
		Arrays.fill(items, null);
	}
}
