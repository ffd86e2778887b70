// Stand-in for the Bukkit API: blocks by position, entities and time.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class World {
	
	public final String name;
	public long time;
	public final Map<String, Block> blocks = new HashMap<String, Block>();
	public final List<Entity> entities = new ArrayList<Entity>();
	
	public World(String name) {
		this.name = name;
	}
	
	public long getTime() {
		return time;
	}
	
	public Block getBlockAt(int x, int y, int z) {
		String key = x + "," + y + "," + z;
		if (!blocks.containsKey(key)) {
			blocks.put(key, new Block());
		}
		return blocks.get(key);
	}
	
	public List<Entity> getEntities() {
		return new ArrayList<Entity>(entities);
	}
	
	public Entity spawnEntity(Location loc, EntityType type) {
		return type == EntityType.ARMOR_STAND ? new ArmorStand(loc) : new Entity(type, type.name(), loc);
	}
	
	// turns every block within power of loc to air
	public void createExplosion(Location loc, float power) {
		// Unlike Bukkit, blast resistance and entity damage play no part here.
		int r = (int) power;
		for (int x = -r; x <= r; x++) {
			for (int y = -r; y <= r; y++) {
				for (int z = -r; z <= r; z++) {
					if (x * x + y * y + z * z <= power * power) {
						getBlockAt(loc.getBlockX() + x, loc.getBlockY() + y, loc.getBlockZ() + z).setType(Material.AIR);
					}
				}
			}
		}
	}
	
	/**
	 * The body is empty, while Bukkit plays the effect to nearby players.
	 */
	public void playEffect(Location loc, Effect effect, int data) {
	}
}
