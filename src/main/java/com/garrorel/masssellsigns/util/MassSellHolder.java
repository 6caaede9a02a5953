package com.garrorel.masssellsigns.util;

import com.garrorel.masssellsigns.Main;
import com.garrorel.masssellsigns.Messages;

import java.util.ArrayList;
import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

/**
 * Holds the item it is selling and the price it is selling it for.
 * 
 * @see #sellInventory(Inventory, Player)
 * 
 * @see Messages Used for the economy messages.
 * @see ItemNames Used to lookup item names.
 * @see Main The Economy instance is retrieved from Main.
 */
public class MassSellHolder implements InventoryHolder {
	
	/**
	 * The item's amount is the bundle size from the sign, and sellPrice is paid per bundle.
	 */
	private ItemStack sellItem;
	private double sellPrice;
	
	public MassSellHolder(ItemStack sellItem, double sellPrice) {
		this.sellItem = sellItem;
		this.sellPrice = sellPrice;
	}
	
	/**
	 * This method sells all the items the player put inside the given inventory.
	 * The method also keeps track of incomplete stacks of the sold items,
	 * so those can be given back to the player.
	 * @param inventory The inventory whose contents are sold.
	 * @param owner The player that will be the recipient of the given items and money.
	 */
	public void sellInventory(Inventory inventory, Player owner) {
		// Every slot is included; empty slots are null and are skipped.
		ItemStack[] content = inventory.getContents();
		Collection<ItemStack> overflow = new ArrayList<ItemStack>();
		int sellAmount = 0;
		
		// Handling the items in the inventory
		for(ItemStack itemStack : content) {
			if(itemStack != null) {
				// isSimilar compares everything except the amount, so stacks of any size count.
				if(itemStack.isSimilar(sellItem)) {		// Counting the items that are being sold
					sellAmount += itemStack.getAmount();
				} else {									// If we sell 8x sunflower, the players 40x roses will be returned
					overflow.add(itemStack);
				}
			}
		}
		
		// Taking care of the possible item overflow and adding that to the overflow collection
		int sellOverflow = sellAmount % sellItem.getAmount();
		// Only whole bundles are sold and the remainder is given back. E.g. a bundle of 8 with 43
		// items leaves 3 over, sells 40 and pays 5 × sellPrice.
		if(sellOverflow > 0) {
			sellAmount -= sellOverflow;
			// Cloning keeps the sign item's meta on the returned remainder.
			ItemStack sellOverflowItem = sellItem.clone();
			sellOverflowItem.setAmount(sellOverflow);
			overflow.add(sellOverflowItem);
		}
		
		// Calculating the total payout
		double paycheck = sellPrice * (sellAmount / sellItem.getAmount());
		
		// Depositing money on player's account
		Main.getEconomy().depositPlayer(owner, paycheck);
		
		// Returning overflow items to the player's inventory, keeping what doesn't fit
		overflow = owner.getInventory().addItem(overflow.toArray(new ItemStack[overflow.size()])).values();
		// Dropping overflowing items at player's location
		for(ItemStack itemStack : overflow) {
			// addItem returns what did not fit; dropping it at the player's feet means no item is
			// lost.
			owner.getWorld().dropItem(owner.getLocation(), itemStack);
		}
		
		// Informing the player if some items have been sold
		if(paycheck > 0.0) {
			// Messages are only sent when something was paid, but items are returned either way.
			// sellAmount is an item count, e.g. 40, not a bundle count.
			Messages.AMOUNT_SOLD.sendTo(owner, "%amount%", Integer.toString(sellAmount), "%item%", ItemNames.lookup(sellItem));
			Messages.FUNDS_ADDED.sendTo(owner, "%amount%", Double.toString(paycheck));
		}
	}
	
	@Override
	public Inventory getInventory() {
		// This holder only marks the inventory and carries the item and price; it keeps no
		// reference to the inventory.
		return null;
	}

}
