// Stand-in for GriefPrevention, not the real plug-in.
package me.ryanhamshire.GriefPrevention;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;

public class DataStore {
	private final List<Claim> claims = new ArrayList<>();

	public void addClaim(Claim claim) {
		claims.add(claim);
	}

	/**
	 * Ignores ignoreHeight and cachedClaim, unlike GriefPrevention.
	 */
	public Claim getClaimAt(Location location, boolean ignoreHeight, Claim cachedClaim) {
		for (Claim claim : claims) {
			if (claim.contains(location)) {
				return claim;
			}
		}
		return null;
	}
}
