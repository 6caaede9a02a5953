package org.bukkit;

/** Stand-in for Bukkit's OfflinePlayer: a player that an economy can pay. */
public interface OfflinePlayer {
}
