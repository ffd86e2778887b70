// Stand-in for the Bukkit API: a dye colour of leather armour.
package org.bukkit;

public final class Color {
	
	public static final Color BLUE = new Color();
}
