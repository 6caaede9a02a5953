package com.garrorel.masssellsigns;

import com.earth2me.essentials.IEssentials;
import com.earth2me.essentials.api.IItemDb;
import com.garrorel.masssellsigns.commands.CommandMain;
import com.garrorel.masssellsigns.listeners.InteractListener;
import com.garrorel.masssellsigns.listeners.InventoryListener;
import com.garrorel.masssellsigns.util.MetricsLite;

import java.util.logging.Level;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin is responsible for handling all of the integration.
 * It is here that the listeners and commands are registered to the server.
 * 
 * @see #onEnable()
 * @see #onDisable()
 * @see InventoryListener
 * @see InteractListener
 * @see CommandMain
 * 
 * @see Config Settings are handled there.
 * @see Messages Handling all messages is done there.
 * 
 * @see MetricsLite
 */
public class Main extends JavaPlugin {
	
	/**
	 * Set in onEnable and cleared in onDisable; outside that window, or when a dependency is
	 * absent, the getters return null.
	 */
	private static Main instance;
	private static Economy economy;
	private static IItemDb itemDB;
	
	@Override
	public void onEnable() {
		// Initialiszing variables
		instance = this;
		
		// Loading the config and massages
		Config.loadConfigs();
		// Both loaders call Main.getInstance(), so instance must be assigned before them. If
		// either fails, the built-in defaults stay in place.
		Messages.loadMessages();
		
		// Registering commands
		registerCommands();
		
		// Registering listeners
		registerListeners();
		
		// Loading dependencies
		loadDependencies();
		
		// Enabling metrics
		new MetricsLite(this);
	}

	@Override
	public void onDisable() {
		// Setting the instances to null after we are done using them
		instance = null;
		economy = null;
		itemDB = null;
	}
	
	/**
	 * Registers the main command		/masssellsigns.
	 */
	private void registerCommands() {
		// The command must be declared in the plugin description, or getCommand returns null.
		getCommand("masssellsigns").setExecutor(new CommandMain());
	}
	
	/**
	 * Registering all listeners.
	 */
	private void registerListeners() {
		PluginManager pm = getServer().getPluginManager();
		// The listeners fetch the economy and item database through the static getters when an
		// event fires, so they can be registered before loadDependencies runs.
		pm.registerEvents(new InteractListener(), this);
		pm.registerEvents(new InventoryListener(), this);
	}

	/**
	 * Loading Vault's economy and Essentials.
	 */
	private void loadDependencies() {
		// Loading econemy
		RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(Economy.class);
		if (economyProvider != null) {
			// Without a registered provider, economy stays null and getEconomy returns null.
			economy = economyProvider.getProvider();
		} else {
			getLogger().log(Level.SEVERE, "No economy found! Plugin might not work!");
		}
		
		// Loading Essentials ItemDatabase
		PluginManager pm = getServer().getPluginManager();
		// The cast requires the plugin registered as "Essentials" to implement IEssentials.
		IEssentials ess = (IEssentials) pm.getPlugin("Essentials");
		if(ess != null && ess.isEnabled()) {
			// itemDB is only set while Essentials is enabled; otherwise getIItemDb returns null.
			itemDB = ess.getItemDb();
		} else {
			getLogger().log(Level.SEVERE, "No essentials found! Plugin might not work!");
		}
	}
	
	/**
	 * Handles withdrawals and deposits.
	 * @return Returns the instance of Vault's Economy provider.
	 */
	public static Economy getEconomy() {
		return economy;
	}
	
	/**
	 * Gets Essentials' item database, used to look up items.
	 * @return Returns the Essentials item database.
	 */
	public static IItemDb getIItemDb() {
		return itemDB;
	}
	
	/** Retrieve this plugin class.
	 * @return Returns the instance of the plugin (this).
	 */
	public static Main getInstance() {
		return instance;
	}

}
