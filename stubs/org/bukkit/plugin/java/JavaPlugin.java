package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

/** Stand-in for Bukkit's JavaPlugin: given its server, name and data folder, then enabled. */
public abstract class JavaPlugin implements Plugin {
	private Server server;
	private String name;
	private File dataFolder;
	private boolean enabled;

	public void init(Server server, String name, File dataFolder) {
		this.server = server;
		this.name = name;
		this.dataFolder = dataFolder;
	}

	/** Enables the plugin, calling onEnable. */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		// Disabling never calls onDisable here, unlike Bukkit.
		if(enabled) {
			onEnable();
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	/** @return The plugin.yml command of that name, or null. */
	public PluginCommand getCommand(String name) {
		return server.getPluginCommand(name);
	}

	public Server getServer() {
		return server;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public Logger getLogger() {
		return Logger.getLogger(name);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}
}
