// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class PlayerInteractAtEntityEvent extends PlayerEvent {
	
	private final Entity rightClicked;
	
	/**
	 * Has no clicked position, unlike Bukkit's constructor.
	 */
	public PlayerInteractAtEntityEvent(Player player, Entity rightClicked) {
		super(player);
		this.rightClicked = rightClicked;
	}
	
	public Entity getRightClicked() {
		return rightClicked;
	}
}
