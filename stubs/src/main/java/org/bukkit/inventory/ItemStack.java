// Stand-in, not the real Bukkit API.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack implements Cloneable {
	private final Material type;
	private int amount;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public ItemStack(ItemStack stack) {
		this(stack.type, stack.amount);
		setItemMeta(stack.meta);
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	// A copy: changes show only once it is set back.
	public ItemMeta getItemMeta() {
		// An AIR stack gives a blank ItemMeta here, where Bukkit gives null.
		return meta != null ? meta.clone() : type == Material.PLAYER_HEAD ? new SkullMeta() : type == Material.FIREWORK_ROCKET ? new FireworkMeta() : type == Material.ENCHANTED_BOOK ? new EnchantmentStorageMeta() : new ItemMeta();
	}

	public boolean setItemMeta(ItemMeta itemMeta) {
		meta = itemMeta == null ? null : itemMeta.clone();
		return true;
	}

	public boolean hasItemMeta() {
		return meta != null;
	}

	public boolean isSimilar(ItemStack stack) {
		return stack != null && type == stack.type && getItemMeta().equals(stack.getItemMeta());
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ItemStack stack && amount == stack.amount && isSimilar(stack);
	}

	@Override
	public int hashCode() {
		return Objects.hash(type, amount, getItemMeta());
	}

	@Override
	public ItemStack clone() {
		return new ItemStack(this);
	}

	@Override
	public String toString() {
		// Unlike Bukkit's ItemStack{...} form, this lists the type, any amount but 1, the
		// uncoloured name, lore and stored enchantments.
		String lore = meta == null || meta.getLore() == null || meta.getLore().isEmpty() ? "" : " (" + ChatColor.stripColor(String.join(" / ", meta.getLore())) + ")";
		String stored = meta instanceof EnchantmentStorageMeta book ? " storing " + book.getStoredEnchants() : "";
		return type + (amount == 1 ? "" : " x" + amount) + (meta != null && meta.hasDisplayName() ? " \"" + ChatColor.stripColor(meta.getDisplayName()) + "\"" : "") + lore + stored;
	}
}
