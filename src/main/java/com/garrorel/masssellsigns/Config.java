package com.garrorel.masssellsigns;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * All settings for the config are handled here.
 */
public final class Config {
	
	/**
	 * Fallbacks used when a key is missing from config.yml; they match the defaults written when
	 * the file is generated.
	 */
	public static int inventoryRows = 4;
	public static boolean shouldSneak = true;
	
	/**
	 * Attempts to load the config and creates the config when no config is found.
	 * @return Returns true if loading the config is successful, returns false if it fails.
	 */
	public static boolean loadConfigs() {
		Main plugin = Main.getInstance();
		File config = new File(plugin.getDataFolder(), "config.yml");
		
		// Generating the config
		if(!config.exists()) {
			// If writing fails, this returns false before loading, so the current static values
			// stay unchanged.
			try {
				YamlConfiguration yamlConfig = new YamlConfiguration();
				
				// Default settings
				yamlConfig.set("Inventory.Rows", 4);
				yamlConfig.set("Sneaking", true);
				
				// Writing config
				yamlConfig.save(config);
				plugin.getLogger().log(Level.INFO, "Generated the config!");
				
			} catch(IOException ex) {
				plugin.getLogger().log(Level.WARNING, "Could not generate the config!");
				plugin.getLogger().log(Level.INFO, "Reason: " + ex.getLocalizedMessage());
				return false;
			}
		}
		
		// Loading the config
		YamlConfiguration yamlConfig = YamlConfiguration.loadConfiguration(config);
		loadSettings(yamlConfig);
		return true;
	}

	/**
	 * Applies all the settings from the config to their correct variables.
	 * @param config Loads the settings from this config.
	 */
	private static void loadSettings(YamlConfiguration config) {
		// Passing the current values as defaults means a key removed before a reload keeps its
		// previous value. Rows are then clamped to 1..6 because a chest holds six rows of nine at
		// most, e.g. 0 becomes 1 and 10 becomes 6.
		inventoryRows = config.getInt("Inventory.Rows", inventoryRows);
		shouldSneak = config.getBoolean("Sneaking", shouldSneak);
		
		// Limiting the value of inventoryRows
		inventoryRows = Math.max(1, Math.min(6, inventoryRows));
	}
	
}
