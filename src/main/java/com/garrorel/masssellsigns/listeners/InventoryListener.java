package com.garrorel.masssellsigns.listeners;

import com.garrorel.masssellsigns.util.MassSellHolder;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;

/**
 * For selling the mass sell inventories when they are closed.
 * 
 * @see MassSellHolder#sellInventory(org.bukkit.inventory.Inventory, Player)
 */
public class InventoryListener implements Listener {
	
	/**
	 * Sells the contents of a closed inventory when it is held by a {@link MassSellHolder}.
	 * @param event Something closed an inventory.
	 */
	@EventHandler
	public void onInventoryClose(InventoryCloseEvent event) {
		// Only inventories held by a MassSellHolder are sold; closing any other inventory does
		// nothing here.
		if(event.getInventory().getHolder() instanceof MassSellHolder) {
			MassSellHolder holder = (MassSellHolder) event.getInventory().getHolder();
			// The closer is cast to Player, and the holder sells for that player.
			holder.sellInventory(event.getInventory(), (Player) event.getPlayer());
		}
	}

}
