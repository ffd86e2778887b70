// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;

public class Snowball extends Entity {
	
	public final Entity shooter;
	
	public Snowball(Location location, Entity shooter) {
		super(EntityType.SNOWBALL, "Snowball", location);
		this.shooter = shooter;
	}
	
	public Entity getShooter() {
		return shooter;
	}
}
