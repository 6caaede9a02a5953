package com.garrorel.masssellsigns.util;

import org.bukkit.inventory.ItemStack;

/**
 * Gives items the names players read in game.
 */
public final class ItemNames {
	
	/**
	 * Looks up the name of the item's type, written in words: GOLD_INGOT becomes "Gold Ingot".
	 * @param item The item to name.
	 * @return Returns the name of the item.
	 */
	public static String lookup(ItemStack item) {
		StringBuilder name = new StringBuilder();
		// Each underscore-separated word is lower-cased, then given a capital first letter:
		// COBBLESTONE becomes "Cobblestone".
		for(String word : item.getType().name().toLowerCase().split("_")) {
			name.append(name.length() > 0 ? " " : "").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
		}
		return name.toString();
	}
	
}
