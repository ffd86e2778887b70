// Stand-in for the Bukkit API: the materials the plug-in names, and stone.
package org.bukkit;

public enum Material {
	AIR, STONE, FIRE, ICE, EMERALD, EMERALD_BLOCK, EMERALD_ORE, SKULL_ITEM, STAINED_CLAY, LEATHER_CHESTPLATE, LEATHER_LEGGINGS, LEATHER_BOOTS
}
