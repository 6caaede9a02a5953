package org.bukkit;

/** Stand-in for Bukkit's Material: a few items. */
public enum Material {
	DIAMOND, GOLD_INGOT, COBBLESTONE;

	/** @return The material of that name (any case, spaces for underscores), or null. */
	public static Material matchMaterial(String name) {
		try {
			return valueOf(name.toUpperCase().replace(' ', '_'));
		} catch(IllegalArgumentException ex) {
			return null;
		}
	}
}
