/*
 * Tests MassSellSigns end to end on the stub server. Each test gets a fresh temporary folder and a
 * SimpleEconomy registered as Vault's Economy. Essentials is enabled, then the plugin is loaded
 * from plugin.yml, and a sneaking player holds both permissions. Sign clicks go through
 * Essentials.rightClickSign to the plugin's listeners, and Player.closeInventory fires the close
 * event that sells. Checks read the player's collected messages, balances, inventory and the items
 * dropped in its world.
 */
package com.garrorel.masssellsigns;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.earth2me.essentials.Essentials;
import com.garrorel.masssellsigns.util.ItemNames;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.SimpleEconomy;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** MassSellSigns loaded from plugin.yml by the stand-in server, beside Vault's economy and Essentials. */
class MassSellSignsTest {
	/**
	 * JUnit injects a new empty directory for each test, so config files written in one test never
	 * reach another.
	 */
	@TempDir
	File folder;
	/**
	 * The plugin's own folder, plugins/ plus its name under the temporary folder; config.yml and
	 * messages.yml live here.
	 */
	private File dataFolder;
	private Server server;
	private Essentials essentials;
	/**
	 * JUnit builds a new test instance per test, so each test starts with every balance at zero.
	 */
	private final Economy economy = new SimpleEconomy();
	private Player player;

	@BeforeEach
	void start() throws ReflectiveOperationException {
		server = new Server(folder);
		// Registered before loadPlugin, so the provider is already there when the plugin's
		// onEnable runs.
		server.getServicesManager().register(Economy.class, economy);
		essentials = new Essentials();
		// Essentials is enabled before the plugin, so the plugin manager already holds it when
		// MassSellSigns enables.
		server.enablePlugin("Essentials", essentials);
		dataFolder = server.loadPlugin().getDataFolder();
		player = new Player(server, "masssellsigns.use", "masssellsigns.admin");
		// The default config has Sneaking true, so this player can open sell inventories without
		// any reload.
		player.setSneaking(true);
	}

	/**
	 * Clicks a [Sell] sign with the amount on the second line, the item on the third and $100 on
	 * the fourth, checks that the event was cancelled exactly when an inventory opened, and
	 * returns that inventory or null.
	 */
	private Inventory clickSellSign(Player clicker, String item, String amount) {
		boolean cancelled = essentials.rightClickSign(clicker, "[Sell]", amount, item, "$100").isCancelled();
		assertEquals(clicker.getOpenInventory() != null, cancelled);
		return clicker.getOpenInventory();
	}

	/**
	 * Overwrites a file in the plugin's data folder; the tests run the reload command afterwards.
	 */
	private void write(String file, String yaml) throws Exception {
		Files.writeString(new File(dataFolder, file).toPath(), yaml);
	}

	@Test
	void enablingWritesDefaultConfigs() {
		YamlConfiguration config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		// 4 rows of 9 give the 36 slots checked in sneakingOnSellSignOpensInventory.
		assertEquals(4, config.getInt("Inventory.Rows", 0));
		assertTrue(config.getBoolean("Sneaking", false));
		YamlConfiguration messages = YamlConfiguration.loadConfiguration(new File(dataFolder, "messages.yml"));
		assertEquals(List.of("&aYou've sold %amount%x %item%"), messages.getStringList("Economy.Amount Sold"));
	}

	@Test
	void reloadReadsEditedConfigs() throws Exception {
		write("config.yml", "Inventory:\n  Rows: 9\nSneaking: false\n");
		// The key is spelled Succes; the &e and &l codes come back as section-sign codes.
		write("messages.yml", "Reload:\n  Succes:\n  - '&eReloaded &lall'\n");
		server.dispatchCommand(player, "masssellsigns reload");
		assertEquals(List.of("\u00A7eReloaded \u00A7lall"), player.messages);
		player.setSneaking(false);
		// Rows 9 yields 54 slots, six rows, not 81; with Sneaking false a standing player opens
		// the inventory.
		assertEquals(54, clickSellSign(player, "diamond", "8").getSize());

		write("config.yml", "Inventory:\n  Rows: 0\n");
		server.dispatchCommand(player, "masssellsigns reload");
		// Rows 0 yields one row of 9 slots.
		assertEquals(9, clickSellSign(player, "diamond", "8").getSize());
	}

	@Test
	void commandShowsInfoUnlessAdminReloads() {
		server.dispatchCommand(player, "masssellsigns");
		// With no arguments the command sends four info lines, the first naming MassSellSigns.
		assertEquals(4, player.messages.size());
		assertTrue(player.messages.get(0).contains("MassSellSigns"));

		Player user = new Player(server, "masssellsigns.use");
		server.dispatchCommand(user, "masssellsigns reload");
		// Without masssellsigns.admin, reload shows the same four info lines instead of reloading.
		assertEquals(player.messages, user.messages);

		server.dispatchCommand(player, "masssellsigns reload");
		// Messages are never cleared within a test, so the reload reply is the fifth.
		assertEquals("\u00A7aAll configs are reloaded!", player.messages.get(4));
	}

	@Test
	void reloadFailsWhenConfigCannotBeWritten() throws Exception {
		// Files go first because File.delete leaves a directory that is not empty.
		for(File file : dataFolder.listFiles()) {
			file.delete();
		}
		dataFolder.delete();
		// A plain file now sits where the data folder was, so no config can be written beneath it.
		dataFolder.createNewFile();
		server.dispatchCommand(player, "masssellsigns reload");
		assertEquals(List.of("\u00A7cCould not reload the configs!"), player.messages);
	}

	@Test
	void sneakingOnSellSignOpensInventory() {
		Inventory inventory = clickSellSign(player, "diamond", "8");
		// The price is shown as a double, $100.0, and the count of a lot as x8.
		assertEquals("Selling x8 Diamond for $100.0 each", inventory.getTitle());
		assertEquals(36, inventory.getSize());
		// GOLD_INGOT splits into gold and ingot, each capitalised and joined by a space.
		assertEquals("Gold Ingot", ItemNames.lookup(new ItemStack(Material.GOLD_INGOT, 1)));
	}

	@Test
	void otherClicksOpenNothing() {
		// Holds masssellsigns.use but is not sneaking while Sneaking is true.
		assertNull(clickSellSign(new Player(server, "masssellsigns.use"), "diamond", "8"));
		Player sneakingUser = new Player(server);
		sneakingUser.setSneaking(true);
		// Sneaks but lacks masssellsigns.use.
		assertNull(clickSellSign(sneakingUser, "diamond", "8"));
		// xp is no Material, so the item database throws.
		assertNull(clickSellSign(player, "xp", "8"));
		assertNull(clickSellSign(player, "diamond", "eight"));
		// A [Buy] sign becomes a plain EssentialsSign, and its event stays uncancelled.
		assertFalse(essentials.rightClickSign(player, "[Buy]", "8", "diamond", "$100").isCancelled());
		assertNull(player.getOpenInventory());
	}

	@Test
	void closingSellsWholeLotsAndHandsBackTheRest() {
		// 20 diamonds in lots of 8 make 2 lots, 16 sold at $100 a lot for $200; 4 diamonds and the
		// 5 cobblestone are handed back.
		clickSellSign(player, "diamond", "8").addItem(new ItemStack(Material.DIAMOND, 20), new ItemStack(Material.COBBLESTONE, 5));
		player.closeInventory();
		assertEquals(200.0, economy.getBalance(player));
		assertEquals(List.of("\u00A7aYou've sold 16x Diamond", "\u00A7a$200.0 has been added to your account."), player.messages);
		assertEquals("[5x COBBLESTONE, 4x DIAMOND]", Arrays.stream(player.getInventory().getContents()).filter(Objects::nonNull).toList().toString());
	}

	@Test
	void closingDropsWhatDoesNotFitAndPaysNothingForNoLot() {
		// Fills all 36 slots with full stacks of 64, so nothing handed back can fit.
		for(int slot = 0; slot < 36; slot++) {
			player.getInventory().addItem(new ItemStack(Material.GOLD_INGOT, 64));
		}
		// 7 diamonds make no lot of 8, so nothing is paid and no message is sent.
		clickSellSign(player, "diamond", "8").addItem(new ItemStack(Material.DIAMOND, 7), new ItemStack(Material.COBBLESTONE, 5));
		player.closeInventory();
		assertEquals(0.0, economy.getBalance(player));
		assertEquals(List.of(), player.messages);
		assertEquals("[5x COBBLESTONE, 7x DIAMOND]", player.getWorld().dropped.keySet().toString());
		// Both leftovers land at the player's own location.
		assertTrue(player.getWorld().dropped.values().stream().allMatch(player.getLocation()::equals));
	}
}
