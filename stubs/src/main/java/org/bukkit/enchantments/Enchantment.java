// Stand-in, not the real Bukkit API.
package org.bukkit.enchantments;

public class Enchantment {
	public static final Enchantment MENDING = new Enchantment("mending");
	private final String key;

	private Enchantment(String key) {
		this.key = key;
	}

	@Override
	public String toString() {
		return key;
	}
}
