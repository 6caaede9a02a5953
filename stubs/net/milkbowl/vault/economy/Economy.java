package net.milkbowl.vault.economy;

import org.bukkit.OfflinePlayer;

/** Stand-in for Vault's Economy: what the server's economy does for a plugin. */
public interface Economy {
	/**
	 * Returns nothing here; Vault's depositPlayer returns an EconomyResponse.
	 */
	void depositPlayer(OfflinePlayer player, double amount);

	double getBalance(OfflinePlayer player);
}
