// Stand-in for the Bukkit API: whose head a skull shows.
package org.bukkit.inventory.meta;

public class SkullMeta extends ItemMeta {
	
	public String owner;
	
	public void setOwner(String owner) {
		this.owner = owner;
	}
}
