// Stand-in for the Bukkit API: a projectile that the Server's tick moves.
package org.bukkit.entity;

import org.bukkit.Location;

public class Snowball extends Entity {
	
	public Snowball(Location location) {
		super(EntityType.SNOWBALL, "Snowball", location);
	}
}
