// Stand-in, not the real Bukkit API.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.FireworkEffect;

public class FireworkMeta extends ItemMeta {
	private List<FireworkEffect> effects = new ArrayList<>();
	private int power = 1;

	public void addEffect(FireworkEffect effect) {
		effects.add(effect);
	}

	public List<FireworkEffect> getEffects() {
		return new ArrayList<>(effects);
	}

	public int getPower() {
		return power;
	}

	/**
	 * Any value is kept; Bukkit rejects a negative power.
	 */
	public void setPower(int power) {
		this.power = power;
	}

	@Override
	protected List<Object> state() {
		return List.of(super.state(), effects, power);
	}

	@Override
	public FireworkMeta clone() {
		FireworkMeta copy = (FireworkMeta) super.clone();
		copy.effects = new ArrayList<>(effects);
		return copy;
	}
}
