/*
 * Lists the blocks of the box between two corners, with x in the outer loop and z in the inner
 * loop, so z changes fastest in the list.
 */
package at.talnetix.superman;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.block.Block;

public class Cuboid {
	
	private Location pos1;
	private Location pos2;
	
	public Cuboid(Location pos1, Location pos2) {
		this.pos1 = pos1;
		this.pos2 = pos2;
	}
	
	// every block of the box, both corners included
	public List<Block> getBlocks() {
		List<Block> blocks = new ArrayList<Block>();
		// Each axis runs from min to max, so the corners may come in any order: block x 5 and 3
		// both give 3, 4, 5; all blocks come from pos1's world.
		for (int x = Math.min(pos1.getBlockX(), pos2.getBlockX()); x <= Math.max(pos1.getBlockX(), pos2.getBlockX()); x++) {
			for (int y = Math.min(pos1.getBlockY(), pos2.getBlockY()); y <= Math.max(pos1.getBlockY(), pos2.getBlockY()); y++) {
				for (int z = Math.min(pos1.getBlockZ(), pos2.getBlockZ()); z <= Math.max(pos1.getBlockZ(), pos2.getBlockZ()); z++) {
					blocks.add(pos1.getWorld().getBlockAt(x, y, z));
				}
			}
		}
		return blocks;
	}
}
