// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;

public class Snowball extends Entity {
	
	public Snowball(Location location) {
		super(EntityType.SNOWBALL, "Snowball", location);
	}
}
