// Stand-in for GriefPrevention, not the real plug-in.
package me.ryanhamshire.GriefPrevention;

public class GriefPrevention {
	// Set by the stand-in server when GriefPrevention is said to be present.
	public static GriefPrevention instance;
	public DataStore dataStore = new DataStore();
}
