// Stand-in for the Bukkit API: a player's state in plain fields; messages are printed.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;

public class Player extends Entity implements CommandSender {
	
	public boolean op, allowFlight, flying, sprinting, sneaking;
	public GameMode gameMode;
	public double health = 20;
	public int foodLevel = 20;
	public float flySpeed = 0.1f, walkSpeed = 0.2f;
	public final PlayerInventory inventory = new PlayerInventory();
	public ItemStack itemInHand = new ItemStack(Material.AIR);
	public final List<PotionEffect> effects = new ArrayList<PotionEffect>();
	public final List<String> messages = new ArrayList<String>();
	
	public Player(String name, Location location) {
		super(EntityType.PLAYER, name, location);
	}
	
	@Override
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + getName() + "] " + message);
	}
	
	// permissions that no plugin.yml declares are for operators
	public boolean hasPermission(String permission) {
		return op;
	}
	
	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}
	
	public void setAllowFlight(boolean allowFlight) {
		this.allowFlight = allowFlight;
	}
	
	public boolean isFlying() {
		return flying;
	}
	
	/**
	 * Bukkit refuses flying when flight is not allowed, but this stub does not check.
	 */
	public void setFlying(boolean flying) {
		this.flying = flying;
	}
	
	public boolean isSprinting() {
		return sprinting;
	}
	
	public void setSneaking(boolean sneaking) {
		this.sneaking = sneaking;
	}
	
	/**
	 * Bukkit rejects health outside zero to the maximum, but this stub stores any value.
	 */
	public void setHealth(double health) {
		this.health = health;
	}
	
	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}
	
	/**
	 * Bukkit rejects speeds outside -1 to 1, but neither speed setter checks here.
	 */
	public void setFlySpeed(float flySpeed) {
		this.flySpeed = flySpeed;
	}
	
	public void setWalkSpeed(float walkSpeed) {
		this.walkSpeed = walkSpeed;
	}
	
	public PlayerInventory getInventory() {
		return inventory;
	}
	
	// nothing is drawn here
	public void updateInventory() {
	}
	
	public ItemStack getItemInHand() {
		return itemInHand;
	}
	
	public void addPotionEffect(PotionEffect effect) {
		effects.add(effect);
	}
	
	// only snowballs are thrown here: from the eyes, along the look
	public void launchProjectile(Class<? extends Entity> projectile) {
		Location eyes = getLocation().add(0, 1.62, 0);
		new Snowball(eyes, this).setVelocity(eyes.getDirection());
	}
}
