package org.bukkit;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.inventory.ItemStack;

/** Stand-in for Bukkit's World: it keeps each item dropped in it, with where it was dropped. */
public class World {
	public final Map<ItemStack, Location> dropped = new LinkedHashMap<>();

	/**
	 * Returns nothing here; Bukkit's dropItem returns the dropped Item entity.
	 */
	public void dropItem(Location location, ItemStack item) {
		dropped.put(item, location);
	}
}
