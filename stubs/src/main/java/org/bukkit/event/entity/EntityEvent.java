// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/**
 * Extends no Event class, unlike Bukkit.
 */
public abstract class EntityEvent {
	
	private final Entity entity;
	
	public EntityEvent(Entity entity) {
		this.entity = entity;
	}
	
	public Entity getEntity() {
		return entity;
	}
}
