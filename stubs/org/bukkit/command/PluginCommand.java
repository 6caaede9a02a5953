package org.bukkit.command;

/** Stand-in for Bukkit's PluginCommand: a plugin.yml command, run by its executor. */
public class PluginCommand extends Command {
	private CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String commandLabel, String[] args) {
		// With no executor set this throws; Bukkit falls back to its plugin's onCommand.
		return executor.onCommand(sender, this, commandLabel, args);
	}
}
