package org.bukkit.inventory;

import java.util.HashMap;

/** Stand-in for Bukkit's Inventory: slots that hold stacks of at most 64 items. */
public class Inventory {
	private final InventoryHolder holder;
	private final ItemStack[] contents;
	private final String title;

	public Inventory(InventoryHolder holder, int size, String title) {
		this.holder = holder;
		this.contents = new ItemStack[size];
		this.title = title;
	}

	/**
	 * Adds the items, first to the stacks of their type and then to empty slots.
	 * @return What did not fit, by the index of the item it came from.
	 */
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> leftover = new HashMap<>();
		for(int i = 0; i < items.length; i++) {
			int left = items[i].getAmount();
			for(int pass = 0; pass < 2; pass++) {
				for(int slot = 0; slot < contents.length && left > 0; slot++) {
					if(pass == 0 ? items[i].isSimilar(contents[slot]) : contents[slot] == null) {
						if(contents[slot] == null) {
							contents[slot] = new ItemStack(items[i].getType(), 0);
						}
						// Every stack caps at 64 here; Bukkit uses each material's own maximum
						// stack size.
						int moved = Math.min(left, 64 - contents[slot].getAmount());
						contents[slot].setAmount(contents[slot].getAmount() + moved);
						left -= moved;
					}
				}
			}
			if(left > 0) {
				ItemStack rest = items[i].clone();
				rest.setAmount(left);
				leftover.put(i, rest);
			}
		}
		return leftover;
	}

	public ItemStack[] getContents() {
		return contents.clone();
	}

	public InventoryHolder getHolder() {
		return holder;
	}

	public int getSize() {
		return contents.length;
	}

	public String getTitle() {
		return title;
	}
}
