package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.OfflinePlayer;

/** Stand-in for the economy a server with Vault hands to plugins: it keeps each player's balance. */
public class SimpleEconomy implements Economy {
	private final Map<OfflinePlayer, Double> balances = new HashMap<>();

	@Override
	public void depositPlayer(OfflinePlayer player, double amount) {
		balances.merge(player, amount, Double::sum);
	}

	@Override
	public double getBalance(OfflinePlayer player) {
		return balances.getOrDefault(player, 0.0);
	}
}
