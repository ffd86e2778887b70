// Stand-in for the Bukkit API: visual effects, drawn by nothing here.
package org.bukkit;

public enum Effect {
	ENDER_SIGNAL
}
