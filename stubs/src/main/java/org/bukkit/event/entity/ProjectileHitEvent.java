// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class ProjectileHitEvent extends EntityEvent {
	
	public ProjectileHitEvent(Entity projectile) {
		super(projectile);
	}
}
