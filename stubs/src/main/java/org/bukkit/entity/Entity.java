// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {
	
	public final EntityType type;
	public final String name;
	public String customName;
	public Location location;
	public Vector velocity = new Vector(0, 0, 0);
	
	public Entity(EntityType type, String name, Location location) {
		this.type = type;
		this.name = name;
		this.location = location;
		location.world.entities.add(this);
	}
	
	public EntityType getType() {
		return type;
	}
	
	public String getName() {
		return name;
	}
	
	public String getCustomName() {
		return customName;
	}
	
	public void setCustomName(String customName) {
		this.customName = customName;
	}
	
	public World getWorld() {
		return location.world;
	}
	
	// a copy: the plug-in adds to what it gets
	public Location getLocation() {
		return new Location(location.world, location.x, location.y, location.z, location.yaw, location.pitch);
	}
	
	/**
	 * Keeps the caller's Location object, so a later add() on it moves the entity, unlike Bukkit.
	 */
	public void teleport(Location location) {
		this.location = location;
	}
	
	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}
	
	public void remove() {
		location.world.entities.remove(this);
	}
}
