/*
 * EssentialsX's IEssentials declares many more methods than getItemDb.
 */
package com.earth2me.essentials;

import com.earth2me.essentials.api.IItemDb;

import org.bukkit.plugin.Plugin;

/** Stand-in for EssentialsX's IEssentials. */
public interface IEssentials extends Plugin {
	IItemDb getItemDb();
}
