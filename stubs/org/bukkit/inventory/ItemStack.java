package org.bukkit.inventory;

import org.bukkit.Material;

/** Stand-in for Bukkit's ItemStack: an amount of one type of item. */
public class ItemStack {
	private final Material type;
	private int amount;

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	/** @return Whether the stack is of the same type, whatever its amount. */
	public boolean isSimilar(ItemStack stack) {
		// Bukkit's isSimilar also compares durability and meta.
		return stack != null && stack.type == type;
	}

	@Override
	public ItemStack clone() {
		return new ItemStack(type, amount);
	}

	@Override
	public String toString() {
		return amount + "x " + type;
	}
}
