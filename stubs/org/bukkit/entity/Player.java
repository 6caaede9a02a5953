package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

/**
 * Stand-in for a player on the server: it has the permissions it is given,
 * keeps what it is told, and its inventory, world and location.
 */
public class Player implements HumanEntity, CommandSender, OfflinePlayer {
	public final List<String> messages = new ArrayList<>();
	private final Server server;
	private final Set<String> permissions;
	private final PlayerInventory inventory = new PlayerInventory();
	private final World world = new World();
	private final Location location = new Location();
	private boolean sneaking;
	private Inventory openInventory;

	public Player(Server server, String... permissions) {
		this.server = server;
		this.permissions = Set.of(permissions);
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
	}

	@Override
	public boolean hasPermission(String name) {
		return permissions.contains(name);
	}

	public boolean isSneaking() {
		return sneaking;
	}

	public void setSneaking(boolean sneak) {
		sneaking = sneak;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
	}

	/** @return The inventory the player has open, or null. */
	public Inventory getOpenInventory() {
		// Bukkit returns an InventoryView here, its crafting view when nothing else is open, never
		// null.
		return openInventory;
	}

	/** Closes the open inventory, firing InventoryCloseEvent through the server's plugin manager. */
	public void closeInventory() {
		InventoryCloseEvent event = new InventoryCloseEvent(openInventory, this);
		openInventory = null;
		server.getPluginManager().callEvent(event);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		return location;
	}
}
