// Stand-in, not the real Bukkit API.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public class FireworkEffect {
	public enum Type {
		BALL, BALL_LARGE, STAR, BURST, CREEPER
	}

	private final Builder builder;

	private FireworkEffect(Builder builder) {
		// The effect keeps the live builder, so later builder calls change it; Bukkit's build
		// copies the values.
		this.builder = builder;
	}

	public static Builder builder() {
		return new Builder();
	}

	@Override
	public String toString() {
		return builder.type + " " + builder.colors + (builder.flicker ? " flicker" : "") + (builder.trail ? " trail" : "");
	}

	public static class Builder {
		private final List<Color> colors = new ArrayList<>();
		private Type type = Type.BALL;
		private boolean flicker, trail;

		public Builder withColor(Color... colors) {
			this.colors.addAll(List.of(colors));
			return this;
		}

		public Builder with(Type type) {
			this.type = type;
			return this;
		}

		public Builder flicker(boolean flicker) {
			this.flicker = flicker;
			return this;
		}

		public Builder trail(boolean trail) {
			this.trail = trail;
			return this;
		}

		public FireworkEffect build() {
			return new FireworkEffect(this);
		}
	}
}
