// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;

import org.bukkit.entity.Player;

public final class Bukkit {
	
	public static Server server;
	
	public static World getWorld(String name) {
		return server.world.name.equals(name) ? server.world : null;
	}
	
	/**
	 * Only an exact, case-sensitive name matches; Bukkit also matches name prefixes.
	 */
	public static Player getPlayer(String name) {
		for (Player p : server.players) {
			if (p.getName().equals(name)) {
				return p;
			}
		}
		return null;
	}
	
	public static Collection<Player> getOnlinePlayers() {
		return new ArrayList<Player>(server.players);
	}
}
