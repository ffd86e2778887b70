// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageEvent extends EntityEvent {
	
	public boolean cancelled;
	
	/**
	 * Has no cause or damage amount, unlike Bukkit.
	 */
	public EntityDamageEvent(Entity entity) {
		super(entity);
	}
	
	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
