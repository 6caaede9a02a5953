package com.garrorel.masssellsigns.util;

import org.bukkit.plugin.Plugin;

/** Stand-in for bStats' MetricsLite, which sends usage figures to a server that can't be reached here: it sends nothing. */
public class MetricsLite {

	public MetricsLite(Plugin plugin) {
	}
}
