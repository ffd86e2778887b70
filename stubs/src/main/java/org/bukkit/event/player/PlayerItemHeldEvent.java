// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Not cancellable here, unlike Bukkit.
 */
public class PlayerItemHeldEvent extends PlayerEvent {
	
	public final int previousSlot;
	private final int newSlot;
	
	public PlayerItemHeldEvent(Player player, int previousSlot, int newSlot) {
		super(player);
		this.previousSlot = previousSlot;
		this.newSlot = newSlot;
	}
	
	public int getNewSlot() {
		return newSlot;
	}
}
