package com.earth2me.essentials;

import com.earth2me.essentials.api.IItemDb;
import com.earth2me.essentials.signs.EssentialsSign;
import com.earth2me.essentials.signs.SignSell;

import net.ess3.api.events.SignInteractEvent;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the EssentialsX plugin of the host: its item database knows Bukkit's materials,
 * and a right-click on a sign fires SignInteractEvent.
 */
public class Essentials extends JavaPlugin implements IEssentials {

	@Override
	public IItemDb getItemDb() {
		return (name, amount) -> {
			Material material = Material.matchMaterial(name);
			if(material == null) {
				throw new Exception("Unknown item name: " + name);
			}
			return new ItemStack(material, amount);
		};
	}

	/**
	 * The player right-clicks a sign with these lines: a [Sell] sign is a SignSell.
	 * @return The event fired, after the listeners had it.
	 */
	public SignInteractEvent rightClickSign(Player player, String... lines) {
		EssentialsSign sign = lines[0].equalsIgnoreCase("[Sell]") ? new SignSell() : new EssentialsSign();
		SignInteractEvent event = new SignInteractEvent(index -> lines[index], sign, () -> player);
		getServer().getPluginManager().callEvent(event);
		return event;
	}
}
