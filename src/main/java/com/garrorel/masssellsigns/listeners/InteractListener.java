package com.garrorel.masssellsigns.listeners;

import com.earth2me.essentials.signs.EssentialsSign;
import com.earth2me.essentials.signs.SignSell;
import com.garrorel.masssellsigns.Config;
import com.garrorel.masssellsigns.Main;
import com.garrorel.masssellsigns.Messages;
import com.garrorel.masssellsigns.util.ItemNames;
import com.garrorel.masssellsigns.util.MassSellHolder;

import net.ess3.api.events.SignInteractEvent;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * For handling clicks on the sign.
 * 
 * @see Config#shouldSneak
 */
public class InteractListener implements Listener {
	
	/**
	 * Handles all relevant SignSell interacts. If the user has permission,
	 * and sneaking is either disabled or the user is sneaking,
	 * a new Inventory with the configured size and inventory name will be opened.
	 * @param event	Something interacted with a sign.
	 * @see Config#shouldSneak
	 */
	@EventHandler
	public void onSignInteract(SignInteractEvent event) {
		// Only Essentials sell signs are handled; other signs keep their normal behaviour.
		if(event.getEssentialsSign() instanceof SignSell) {
			Player player = event.getUser().getBase();
			// Checking permission
			if(player.hasPermission("masssellsigns.use")) {
				// Checking the sneak criteria
				if(!Config.shouldSneak || player.isSneaking()) {
					// Any failure here (a non-numeric amount, an unknown item, an empty price
					// line) is only printed. The event stays uncancelled, so the normal Essentials
					// sale goes ahead.
					try {
						// Getting item info from sign
						String itemName = getSignText(event.getSign(), 2);
						// Experience sell signs are not handled
						if(itemName.equalsIgnoreCase("xp") || itemName.equalsIgnoreCase("exp")) {
							return;
						}
						int amount = Integer.parseInt(getSignText(event.getSign(), 1));
						ItemStack item = Main.getIItemDb().get(itemName, amount);
						// substring(1) drops the leading currency symbol, e.g. "$12.5" gives 12.5.
						// An empty line throws.
						double price = Double.parseDouble(getSignText(event.getSign(), 3).substring(1));
						String title = Messages.INVENTORY_TITLE.getMessage("%amount%", Integer.toString(amount),
								"%item%", ItemNames.lookup(item), "%price%", Double.toString(price));
						
						// Creating a new inventory with the item as holder
						MassSellHolder holder = new MassSellHolder(item, price);
						// Each row has 9 slots, and rows are clamped to 1..6, so the size is
						// 9..54. For example, 4 rows give 36 slots.
						Inventory inventory = Bukkit.createInventory(holder, 9 * Config.inventoryRows, title);
						player.openInventory(inventory);
						// Cancelling stops Essentials from also doing its own single sale for this
						// click.
						event.setCancelled(true);
						
					} catch(Exception ex) {
						ex.printStackTrace();
					}
				}
			}
		}
	}
	
	/**
	 * Retrieves the line on the given sign, trims the text and returns it.
	 * @param sign The sign to take the text from.
	 * @param lineNumber The number of the line. 0 to 3.
	 * @return The text of the line.
	 */
	private String getSignText(EssentialsSign.ISign sign, int lineNumber) {
		// Line numbers run 0 to 3.
		return sign.getLine(lineNumber).trim();
	}

}
