package org.bukkit.inventory;

/** Stand-in for Bukkit's PlayerInventory: the player's 36 slots. */
public class PlayerInventory extends Inventory {

	public PlayerInventory() {
		super(null, 36, "Inventory");
	}
}
