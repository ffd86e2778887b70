// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public class ArmorStand extends Entity {
	
	public ItemStack helmet;
	public boolean gravity = true, basePlate = true, marker, visible = true;
	
	public ArmorStand(Location location) {
		super(EntityType.ARMOR_STAND, "Armor Stand", location);
	}
	
	public void setHelmet(ItemStack helmet) {
		this.helmet = helmet;
	}
	
	public void setGravity(boolean gravity) {
		this.gravity = gravity;
	}
	
	public void setBasePlate(boolean basePlate) {
		this.basePlate = basePlate;
	}
	
	public void setMarker(boolean marker) {
		this.marker = marker;
	}
	
	public void setVisible(boolean visible) {
		this.visible = visible;
	}
}
