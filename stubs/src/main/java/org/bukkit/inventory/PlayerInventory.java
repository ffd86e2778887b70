// Stand-in for the Bukkit API.
package org.bukkit.inventory;

public class PlayerInventory {
	
	public ItemStack helmet, chestplate, leggings, boots;
	
	public void setHelmet(ItemStack helmet) {
		this.helmet = helmet;
	}
	
	public void setChestplate(ItemStack chestplate) {
		this.chestplate = chestplate;
	}
	
	public void setLeggings(ItemStack leggings) {
		this.leggings = leggings;
	}
	
	public void setBoots(ItemStack boots) {
		this.boots = boots;
	}
	
	// boots, leggings, chestplate, helmet; null takes all off
	public void setArmorContents(ItemStack[] items) {
		ItemStack[] armor = items == null ? new ItemStack[4] : items;
		boots = armor[0];
		leggings = armor[1];
		chestplate = armor[2];
		helmet = armor[3];
	}
}
