package com.garrorel.masssellsigns.example;

import com.earth2me.essentials.Essentials;

import java.io.File;
import java.util.Arrays;
import java.util.Objects;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.SimpleEconomy;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * The example plays the server's part: a server with Vault's economy and Essentials loads MassSellSigns,
 * and a player uses its command and mass-sells diamonds at a [Sell] sign.
 */
public class ExampleServer {

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("target/example-server"));
		Economy economy = new SimpleEconomy();
		server.getServicesManager().register(Economy.class, economy);
		Essentials essentials = new Essentials();
		server.enablePlugin("Essentials", essentials);
		server.loadPlugin();

		Player player = new Player(server, "masssellsigns.use", "masssellsigns.admin");
		for(String command : new String[] {"masssellsigns", "masssellsigns reload"}) {
			System.out.println("> /" + command);
			server.dispatchCommand(player, command);
			printMessages(player);
		}

		System.out.println("> sneaking right-click on the sign [Sell] / 8 / diamond / $100");
		player.setSneaking(true);
		essentials.rightClickSign(player, "[Sell]", "8", "diamond", "$100");
		Inventory inventory = player.getOpenInventory();
		System.out.println("Opened \"" + inventory.getTitle() + "\" with " + inventory.getSize() + " slots");

		System.out.println("> puts 20 diamonds and 5 cobblestone in, and closes it");
		inventory.addItem(new ItemStack(Material.DIAMOND, 20), new ItemStack(Material.COBBLESTONE, 5));
		player.closeInventory();
		printMessages(player);
		System.out.println("Balance: " + economy.getBalance(player));
		System.out.println("Inventory: " + Arrays.stream(player.getInventory().getContents()).filter(Objects::nonNull).toList());
		System.out.println("Dropped: " + player.getWorld().dropped.keySet());
	}

	private static void printMessages(Player player) {
		player.messages.forEach(message -> System.out.println("  told: " + message));
		player.messages.clear();
	}
}
