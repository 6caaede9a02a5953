package com.garrorel.masssellsigns.commands;

import com.garrorel.masssellsigns.Config;
import com.garrorel.masssellsigns.Messages;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CommandMain implements CommandExecutor {
	
	/**
	 * These lines already use section-sign colour codes, so they are sent as they are.
	 */
	private final String[] info = {
			"§b----===== §6MassSellSigns §b=====----",
			"§aCreated by: §eSignCrafter",
			"§aFind more on SpigotMC.org",
			"§b----==== =========== ====----"
	};

	/**
	 *	When /masssellsigns is ran, it will send a message including info about
	 *	the plugin to the sender. When it's run with the parameter reload
	 *	and the sender has the permission, it will reload the configs,
	 *	otherwise it will send the info message.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Without the admin permission, "reload" falls through to the info text.
		if(args.length == 1 && args[0].equalsIgnoreCase("reload") && sender.hasPermission("masssellsigns.admin")) {
			// The && short-circuits, so messages are not reloaded when the config reload fails.
			boolean succes = Config.loadConfigs() && Messages.loadMessages();
			sender.sendMessage(succes ? Messages.RELOAD_SUCCES.getMessage() : Messages.RELOAD_FAIL.getMessage());
			
		} else {
			sender.sendMessage(info);
		}
		// Always true, so Bukkit never prints the command usage.
		return true;
	}

}
