package org.bukkit;

/** Stand-in for Bukkit's Location: a place in a world, with nothing more to it here. */
public class Location {
}
