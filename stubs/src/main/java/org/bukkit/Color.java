// Stand-in, not the real Bukkit API.
package org.bukkit;

public class Color {
	private final int rgb;

	private Color(int rgb) {
		this.rgb = rgb;
	}

	/**
	 * Higher bits are dropped here; Bukkit throws instead.
	 */
	public static Color fromRGB(int rgb) {
		return new Color(rgb & 0xFFFFFF);
	}

	@Override
	public String toString() {
		return String.format("#%06X", rgb);
	}
}
