package com.earth2me.essentials.api;

import org.bukkit.inventory.ItemStack;

/** Stand-in for EssentialsX's IItemDb. */
public interface IItemDb {
	/** @return An amount of the item of that name; throws where no item has that name. */
	ItemStack get(String name, int amount) throws Exception;
}
