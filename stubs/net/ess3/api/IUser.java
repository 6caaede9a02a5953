package net.ess3.api;

import org.bukkit.entity.Player;

/** Stand-in for EssentialsX's IUser: a player as Essentials knows it. */
public interface IUser {
	Player getBase();
}
