package org.bukkit.entity;

/** Stand-in for Bukkit's HumanEntity: what closes an inventory. */
public interface HumanEntity {
}
