package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

/** Stand-in for Bukkit's static entry point: only what MassSellSigns calls. */
public final class Bukkit {

	/**
	 * Any size is accepted here; Bukkit rejects sizes not a multiple of nine.
	 */
	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new Inventory(owner, size, title);
	}
}
