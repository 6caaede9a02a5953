package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the Minecraft server, which is not rebuilt here: it loads and enables plugins
 * with their data folders under plugins/, and hands typed commands to their executors.
 */
public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final File pluginsFolder;

	public Server(File folder) {
		pluginsFolder = new File(folder, "plugins");
	}

	/** Loads the plugin that the classpath's plugin.yml names, with its commands, and enables it. */
	@SuppressWarnings("unchecked")
	public JavaPlugin loadPlugin() throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		for(String command : ((Map<String, Object>) description.get("commands")).keySet()) {
			commands.put(command, new PluginCommand());
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		enablePlugin((String) description.get("name"), plugin);
		return plugin;
	}

	/** Gives the plugin its name, this server and its data folder, and enables it. */
	public void enablePlugin(String name, JavaPlugin plugin) {
		plugin.init(this, name, new File(pluginsFolder, name));
		pluginManager.enablePlugin(plugin);
	}

	/** Runs a command line, its label followed by its arguments, as the sender typed it. */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		// Labels match exactly here; Bukkit's command map lowercases the label and knows aliases.
		PluginCommand command = commands.get(words[0]);
		return command != null && command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}
}
