// Stand-in for Vault, not the real library.
// An in-memory economy: balances by player name; a withdrawal fails when the balance is short.
package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;

public class Economy {
	private final Map<String, Double> balances = new HashMap<>();

	public double getBalance(String playerName) {
		return balances.getOrDefault(playerName, 0.0);
	}

	public EconomyResponse depositPlayer(String playerName, double amount) {
		balances.merge(playerName, amount, Double::sum);
		return new EconomyResponse(true);
	}

	public EconomyResponse withdrawPlayer(OfflinePlayer player, double amount) {
		double balance = getBalance(player.getName());
		if (balance < amount) {
			return new EconomyResponse(false);
		}
		balances.put(player.getName(), balance - amount);
		Bukkit.getServer().print("(economy) " + player.getName() + " pays " + amount + ", balance " + (balance - amount));
		return new EconomyResponse(true);
	}
}
