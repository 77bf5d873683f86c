// Stand-in, not the real Bukkit API.
package org.bukkit.potion;

public class PotionEffect {
	private final PotionEffectType type;
	private final int duration, amplifier;

	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public PotionEffectType getType() {
		return type;
	}

	@Override
	public String toString() {
		// Bukkit's text differs; level is amplifier plus one.
		return type + " level " + (amplifier + 1) + " for " + duration + " ticks";
	}
}
