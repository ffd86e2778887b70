/*
 * Turns up to a configured number of players into superman players who get flight, damage and
 * hunger immunity, strong knockback, entity carrying, heat-vision beams and freezing snowballs.
 * Players are tracked by name in static lists and by Player object in static maps, which every
 * handler and the per-tick task read. onEnable writes config and message defaults and starts a
 * task that sets the sun strength from world time, weakens supermen near emeralds and moves
 * carried entities and beam stands. The /superman command toggles the state and its abilities, and
 * remSuperman undoes it on toggle, quit and disable.
 */
package at.talnetix.superman;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerGameModeChangeEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.event.player.PlayerToggleSprintEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class Main extends JavaPlugin implements Listener {
	
	/**
	 * Colour-translated config prefix, substituted for %prefix% in every message; read once in
	 * onEnable.
	 */
	public static String prefix;
	/**
	 * Names of transformed players; its size is checked against supermanAmount, and most handlers
	 * act only for names listed here.
	 */
	public static ArrayList<String> superman = new ArrayList<String>();
	/**
	 * Names of supermen currently weakened by emerald; most abilities and protections check that a
	 * name is absent. The tick task clears an online superman's entry each tick and re-adds it
	 * while an emerald source stays in range.
	 */
	public static ArrayList<String> kryptonit = new ArrayList<String>();
	/**
	 * Names with explosive heat vision switched on by the chvm argument.
	 */
	public static ArrayList<String> ultraHeatvision = new ArrayList<String>();
	/**
	 * Explosion power per player, cycled 1 to 3 by chvl; it survives chvm toggles until
	 * remSuperman.
	 */
	public static HashMap<Player, Integer> ultraHeatvisionLevel = new HashMap<Player, Integer>();
	/**
	 * Armor stands forming each player's beam; stand i is kept i+1 blocks along the view
	 * direction.
	 */
	public static HashMap<Player, ArrayList<ArmorStand>> heatvision = new HashMap<Player, ArrayList<ArmorStand>>();
	/**
	 * Entity each superman carries after right-clicking it; dropped when that entity takes damage
	 * from an entity.
	 */
	public static HashMap<Player, Entity> throwEntity = new HashMap<Player, Entity>();
	public static HashMap<Player, Location> oldLocation = new HashMap<Player, Location>();
	/**
	 * Blocks waiting to be frozen, shared by all snowball freeze tasks and reassigned on each hit.
	 */
	public static List<Block> iceblocks;
	/**
	 * Sun strength set every tick from world time; it is 0 until the task first runs and
	 * multiplies knockback.
	 */
	public static double force = 0;
	
	@Override
    public void onEnable() {
        // Without this registration none of the event handlers below would be called.
        this.getServer().getPluginManager().registerEvents(this, this);

        // copyDefaults(true) makes saveConfig write every default key missing from config.yml,
        // keeping existing values.
        this.getConfig().options().copyDefaults(true);
        this.getConfig().addDefault("prefix", "&7[&bSuperman&7]&r");
        this.getConfig().addDefault("supermanAmount", 2);
        this.getConfig().addDefault("supermanCostume", true);
        this.getConfig().addDefault("world", "world");
        this.getConfig().addDefault("standardForceDirection", 3.0);
        this.getConfig().addDefault("standardForceY", 1.0);
        this.getConfig().addDefault("heatvisionLength", 20);
        this.saveConfig();
        
        // The messages file gets the same treatment; a failed save is swallowed, and since
        // sendMessage rereads the file, keys not on disk are then simply not sent.
        FileConfiguration cfg = this.getMessageFileConfiguration();
        cfg.options().copyDefaults(true);
        cfg.addDefault("superman1", "%prefix% &aDu bist nun Superman!");
        cfg.addDefault("superman2", "%prefix% &cDu bist nun nicht mehr Superman!");
        cfg.addDefault("supermanError", "%prefix% &cDu konntest dich nicht zu Superman verwandeln!");
        cfg.addDefault("noPermissions", "%prefix% &cDu hast kein Recht!");
        cfg.addDefault("ultraHeatvisionActivated", "%prefix% &aUltra-Heatvision wurde aktiviert!");
        cfg.addDefault("ultraHeatvisionDeactivated", "%prefix% &cUltra-Heatvision wurde deaktiviert!");
        cfg.addDefault("ultraHeatvisionLevel", "%prefix% &aUltra-Heatvision-Level&7: &e%level%");
        cfg.addDefault("supermanInfo1", "%prefix% &a&lInformationen");
        cfg.addDefault("supermanInfo2", "&eAnzahl an Spielern, die sich aktuell zu Superman verwandelt haben&7:");
        cfg.addDefault("supermanInfo3", "&eAktuelle Sonnenstärke&7:");
        cfg.addDefault("supermanInfo4", "&eSpieler, die sich aktuell zu Superman verwandelt haben&7:");
        
        try
        {
            cfg.save(this.getMessageFile());
        } catch (IOException e) {}
        
        prefix = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("prefix"));
        
        // Runs every tick (delay 1, period 1) for the plugin's lifetime.
        new BukkitRunnable() {
			
			@Override
			public void run() {
				// sun strength depends on the time of day in the configured world
				int time = (int) Bukkit.getWorld(getConfig().getString("world")).getTime() / 1000;
				// Time is 0 to 23999 ticks, so dividing by 1000 gives 0 to 23; e.g. 6500 gives 6
				// and force 16, 13500 gives 13 and force 5, and 15 and above give 1.
				switch (time) {
				case 0:
					force = 10;
					break;
				case 1:
					force = 11;
					break;
				case 2:
					force = 12;
					break;
				case 3:
					force = 13;
					break;
				case 4:
					force = 14;
					break;
				case 5:
					force = 15;
					break;
				case 6:
					force = 16;
					break;
				case 7:
					force = 15;
					break;
				case 8:
					force = 14;
					break;
				case 9:
					force = 13;
					break;
				case 10:
					force = 12;
					break;
				case 11:
					force = 11;
					break;
				case 12:
					force = 10;
					break;
				case 13:
					force = 5;
					break;
				case 14:
					force = 4;
					break;
				default:
					force = 1;
					break;
				}
				// Offline names stay in the list but are skipped because getPlayer returns null.
				if (superman.size() > 0) {
					for (String name : superman) {
						Player p = Bukkit.getPlayer(name);
						if (p != null) {
							// Clearing the weakness first and restoring flight means it lasts only
							// while an emerald source is found again below in the same tick.
							if (kryptonit.contains(p.getName())) {
								kryptonit.remove(p.getName());
								p.setAllowFlight(true);
							}
							// Box from 5 blocks below to 5 above the player's position on each
							// axis.
							Location pos1 = new Location(p.getWorld(), p.getLocation().getX() - 5, p.getLocation().getY() - 5, p.getLocation().getZ() - 5);
							Location pos2 = new Location(p.getWorld(), p.getLocation().getX() + 5, p.getLocation().getY() + 5, p.getLocation().getZ() + 5);
							List<Block> blocks = new Cuboid(pos1, pos2).getBlocks();
							for (Block b : blocks) {
								// Each emerald block or ore in the box calls kryptonit, refreshing
								// the potion effects.
								if (b.getType() == Material.EMERALD_BLOCK || b.getType() == Material.EMERALD_ORE) {
									kryptonit(p);
								}
								// This player loop runs inside the block loop, so the moves below
								// repeat once per scanned block of each superman, each pass
								// computing the same positions.
								for (Player player : Bukkit.getOnlinePlayers()) {
									if (throwEntity.containsKey(player)) {
										// Direction components are parsed back from the vector's
										// comma-separated string form. A player looking along +X
										// has its carried entity kept 1 block in +X and 3 blocks
										// up.
										String[] dir = player.getLocation().getDirection().toString().split(",");
										double x = Double.valueOf(dir[0]);
										double y = Double.valueOf(dir[1]);
										double z = Double.valueOf(dir[2]);
										throwEntity.get(player).teleport(player.getLocation().add(x, y + 3, z));
									}
									if (heatvision.containsKey(player)) {
										// Stand i goes i+1 blocks out along the view, e.g. i = 0
										// one block ahead and i = 18 nineteen blocks ahead.
										for (int i = 0; i < heatvision.get(player).size(); i++) {
											int n = i + 1;
											String[] dir = player.getLocation().getDirection().toString().split(",");
											double x = Double.valueOf(dir[0]) * n;
											double y = Double.valueOf(dir[1]) * n;
											double z = Double.valueOf(dir[2]) * n;
											Vector v = new Vector(x, y, z);
											heatvision.get(player).get(i).teleport(player.getLocation().add(v));
											// Only stands with i above 5, seven or more blocks
											// out, act on a non-air block: an explosion at the
											// stored level in ultra mode, otherwise the block
											// becomes fire.
											if (!player.getLocation().add(v).getBlock().getType().equals(Material.AIR) && i > 5) {
												if (ultraHeatvision.contains(player.getName()) && ultraHeatvisionLevel.containsKey(player)) {
													player.getWorld().createExplosion(player.getLocation().add(v), ultraHeatvisionLevel.get(player));
												} else {
													player.getLocation().add(v).getBlock().setType(Material.FIRE);
												}
											}
										}
									}
									// Any player in the superman's box holding an emerald item,
									// the superman included, weakens that superman.
									if (isInLoc(player, pos1, pos2) && (player.getItemInHand().getType().equals(Material.EMERALD) || player.getItemInHand().getType().equals(Material.EMERALD_BLOCK) || player.getItemInHand().getType().equals(Material.EMERALD_ORE))) {
										kryptonit(p);
									}
								}
							}
						}
					}
				}
			}
		}.runTaskTimer(this, 1, 1);
    }
	
	@Override
    public void onDisable() {
		// Tears down every online superman, then removes beam stands in the configured world by
		// name, including any not held in the map.
		for (Player player : Bukkit.getOnlinePlayers()) {
			remSuperman(player);
		}
		for (Entity e : Bukkit.getWorld(getConfig().getString("world")).getEntities()) {
			if (e.getType() == EntityType.ARMOR_STAND && e.getCustomName() != null && e.getCustomName().contains("heatvision")) {
				e.remove();
			}
		}
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Non-player senders only get the version line at the end.
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (cmd.getName().equalsIgnoreCase("superman")) {
				if (p.hasPermission("superman.use")) {
					if (args.length == 0) {
						// With no arguments the command toggles: join if a slot is free, otherwise
						// leave.
						if (!superman.contains(p.getName())) {
							// With supermanAmount 2 and two names listed, a third caller gets
							// supermanError.
							if (superman.size() < this.getConfig().getInt("supermanAmount")) {
								// The game mode is set before the name is added, because
								// onGmChange cancels changes for listed players.
								p.setGameMode(GameMode.SURVIVAL);
								p.setAllowFlight(true);
								p.setHealth(20);
								p.setFoodLevel(20);
								// Costume pieces overwrite the armor slots; remSuperman resets the
								// armor when this option is on.
								if (this.getConfig().getBoolean("supermanCostume")) {
									ItemStack head = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
						            SkullMeta headMeta = (SkullMeta) head.getItemMeta();
						            headMeta.setOwner("SupermanKalEl");
						            headMeta.setDisplayName(" ");
						            head.setItemMeta(headMeta);
						            p.getInventory().setHelmet(head);
									ItemStack chestplate = new ItemStack(Material.LEATHER_CHESTPLATE);
									LeatherArmorMeta chestplateMeta = (LeatherArmorMeta) chestplate.getItemMeta();
									chestplateMeta.setColor(Color.BLUE);
									chestplate.setItemMeta(chestplateMeta);
									p.getInventory().setChestplate(chestplate);
									ItemStack leggings = new ItemStack(Material.LEATHER_LEGGINGS);
									LeatherArmorMeta leggingsMeta = (LeatherArmorMeta) leggings.getItemMeta();
									leggingsMeta.setColor(Color.BLUE);
									leggings.setItemMeta(leggingsMeta);
									p.getInventory().setLeggings(leggings);
									ItemStack boots = new ItemStack(Material.LEATHER_BOOTS);
									LeatherArmorMeta bootsMeta = (LeatherArmorMeta) boots.getItemMeta();
									bootsMeta.setColor(Color.BLUE);
									boots.setItemMeta(bootsMeta);
									p.getInventory().setBoots(boots);
								}
								superman.add(p.getName());
								sendMessage(p, "superman1");
								
							} else {
								sendMessage(p, "supermanError");
							}
						} else {
							remSuperman(p);
						}
					} else if (args.length == 1) {
						if (args[0].equalsIgnoreCase("info")) {
							if (p.hasPermission("superman.info")) {
								sendMessage(p, "supermanInfo1");
								String current = "";
								// Count is red when full, green when below the cap, and "-" when
								// the list exceeds a lowered cap.
								if (superman.size() == this.getConfig().getInt("supermanAmount")) {
									current = "§c" + superman.size() + "§7/§c" + this.getConfig().getInt("supermanAmount");
								} else if (superman.size() < this.getConfig().getInt("supermanAmount")) {
									current = "§a" + superman.size() + "§7/§c" + this.getConfig().getInt("supermanAmount");
								} else {
									current = "§c-";
								}
								sendMessage(p, "supermanInfo2");
								p.sendMessage("§7» §a" + current);
								sendMessage(p, "supermanInfo3");
								p.sendMessage("§7» §a" + force);
								if (superman.size() > 0) {
									sendMessage(p, "supermanInfo4");
									for (String s : superman) {
										p.sendMessage("§7» §a" + s);
									}
								}
							} else {
								sendMessage(p, "noPermissions");
							}
						} else {
							// Ability arguments need an unweakened superman; unknown arguments do
							// nothing.
							if (superman.contains(p.getName()) && !kryptonit.contains(p.getName())) {
								if (args[0].equalsIgnoreCase("heat")) {
									// Toggles the beam; with heatvisionLength 20 the loop spawns
									// stands for i = 1 to 19.
									if (!heatvision.containsKey(p)) {
										ArrayList<ArmorStand> armorstands = new ArrayList<ArmorStand>();
										for (int i = 1; i < this.getConfig().getInt("heatvisionLength"); i++) {
											String[] dir = p.getLocation().getDirection().toString().split(",");
											double x = Double.valueOf(dir[0]) * i;
											double y = Double.valueOf(dir[1]) * i;
											double z = Double.valueOf(dir[2]) * i;
											Vector v = new Vector(x, y, z);
											ArmorStand a = (ArmorStand) p.getWorld().spawnEntity(p.getLocation().add(v), EntityType.ARMOR_STAND);
											a.setHelmet(new ItemStack(Material.STAINED_CLAY, 1, (short) 14));
											// The name heatvision.<player>.<i> lets the off toggle
											// and onDisable find stands by prefix.
											a.setCustomName("heatvision." + p.getName() + "." + i);
											a.setGravity(false);
											a.setBasePlate(false);
											// Marker, invisible and gravity-free, so only the red
											// clay helmet shows and the tick task fully controls
											// position.
											a.setMarker(true);
											a.setVisible(false);
											armorstands.add(a);
										}
										heatvision.put(p, armorstands);
									} else {
										// Off removes the tracked stands, then any stand in the
										// configured world whose name starts with this player's
										// prefix.
										for (ArmorStand a : heatvision.remove(p)) {
											a.remove();
										}
										for (Entity e : Bukkit.getWorld(getConfig().getString("world")).getEntities()) {
											if (e.getType() == EntityType.ARMOR_STAND && e.getCustomName() != null && e.getCustomName().startsWith("heatvision." + p.getName())) {
												e.remove();
											}
										}
									}
								} else if (args[0].equalsIgnoreCase("ice")) {
									// The freezing effect happens in onHit when this snowball
									// lands.
									p.launchProjectile(Snowball.class);
								} else if (args[0].equalsIgnoreCase("chvm")) {
									// First activation gives level 1 so the tick task has an
									// explosion power.
									if (!ultraHeatvision.contains(p.getName())) {
										if (!ultraHeatvisionLevel.containsKey(p)) {
											ultraHeatvisionLevel.put(p, 1);
										}
										ultraHeatvision.add(p.getName());
										sendMessage(p, "ultraHeatvisionActivated");
									} else {
										ultraHeatvision.remove(p.getName());
										sendMessage(p, "ultraHeatvisionDeactivated");
									}
								} else if (args[0].equalsIgnoreCase("chvl")) {
									// Cycles 1 to 2 to 3 and back to 1; does nothing until chvm
									// has created a level.
									int min = 1;
									int max = 3;
									if (ultraHeatvisionLevel.containsKey(p)) {
										int level = ultraHeatvisionLevel.get(p);
										if (level < max) {
											level++;
										} else {
											level = min;
										}
										ultraHeatvisionLevel.remove(p);
										ultraHeatvisionLevel.put(p, level);
										sendMessage(p, "ultraHeatvisionLevel");
									}
								}
							}
						}
					}
				} else {
					sendMessage(p, "noPermissions");
				}
			}
		} else {
			sender.sendMessage(prefix + "§a" + this.getDescription().getName() + " v." + this.getDescription().getVersion() + " by " + this.getDescription().getAuthors().get(0));
		}
		// Returning true in every case means Bukkit never prints the command usage.
		return true;
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		if (superman.contains(p.getName())) {
			remSuperman(p);
		}
	}
	
	@EventHandler
	public void onEntityDamageByEntity(EntityDamageByEntityEvent e) {
		// An emerald-holding player hitting a superman knocks them along the attacker's view (x2,
		// Y 0.7) and poisons them for 100 ticks at amplifier 5.
		if (e.getEntity() instanceof Player) {
			Player p = (Player) e.getEntity();
			if (superman.contains(p.getName())) {
				if (e.getDamager() instanceof Player) {
					Player d = (Player) e.getDamager();
					if (d.getItemInHand().getType() == Material.EMERALD || d.getItemInHand().getType() == Material.EMERALD_BLOCK || d.getItemInHand().getType() == Material.EMERALD_ORE) {
						p.setVelocity(d.getLocation().getDirection().multiply(2.0).setY(0.7));
						p.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 100, 5));
					}
				}
			}
		}
		// Damage to a carried entity releases it for every carrier; Iterator.remove avoids
		// modifying the key set during iteration.
		Iterator<Player> iterator = throwEntity.keySet().iterator();
		while (iterator.hasNext()) {
			Player p = iterator.next();
			if (throwEntity.get(p).equals(e.getEntity())) {
				iterator.remove();
			}
		}
		// Superman hits launch the victim; with force 16 and defaults 3.0/1.0 the multiplier is 19
		// and Y 17. The local 3.0/1.0 apply only while force is 0, before the first tick.
		if (e.getDamager() instanceof Player) {
			double dir = 3.0;
			double y = 1.0;
			Player d = (Player) e.getDamager();
			if (superman.contains(d.getName())) {
				if (force > 0) {
					dir = this.getConfig().getDouble("standardForceDirection") + force;
					y = this.getConfig().getDouble("standardForceY") + force;
				}
				e.getEntity().setVelocity(d.getLocation().getDirection().multiply(dir).setY(y));
			}
		}
	}
	
	@EventHandler
	public void onEntityDamage(EntityDamageEvent e) {
		if (e.getEntity() instanceof Player) {
			Player p = (Player) e.getEntity();
			// Supermen take no damage unless weakened.
			if (superman.contains(p.getName()) && !kryptonit.contains(p.getName())) {
				e.setCancelled(true);
			}
		}
	}
	
	@EventHandler
	public void onHit(ProjectileHitEvent e) {
		// Only snowballs shot by a listed superman count. For each non-superman entity in the
		// world a new freeze task starts, and each reassigns the shared list all these tasks
		// drain.
		if (e.getEntity() instanceof Snowball && ((Snowball) e.getEntity()).getShooter() instanceof Player && superman.contains(((Player) ((Snowball) e.getEntity()).getShooter()).getName())) {
			for (Entity en : e.getEntity().getWorld().getEntities()) {
				if (!superman.contains(en.getName())) {
					Location pos1 = new Location(e.getEntity().getWorld(), e.getEntity().getLocation().getX() - 5, e.getEntity().getLocation().getY() - 5, e.getEntity().getLocation().getZ() - 5);
					Location pos2 = new Location(e.getEntity().getWorld(), e.getEntity().getLocation().getX() + 5, e.getEntity().getLocation().getY() + 5, e.getEntity().getLocation().getZ() + 5);
					iceblocks = new Cuboid(pos1, pos2).getBlocks();
					new BukkitRunnable() {
						
						@Override
						public void run() {
							if (iceblocks.size() > 0) {
								// handle one block per tick
								for (Block b : iceblocks) {
									// rndInt(0, 10) gives 0 to 10, so 5 of 11 outcomes freeze a
									// non-air block.
									if (rndInt(0, 10) < 5) {
										if (b.getType() != Material.AIR) {
											b.setType(Material.ICE);
										}
									}
									// Stopping right after the removal keeps the loop from
									// continuing over a list it just changed.
									iceblocks.remove(b);
									break;
								}
							} else {
								cancel();
							}
						}
					}.runTaskTimer(this, 1, 1);
					// Entities in the box are thrown along their own facing with Y 1.0.
					if (isInLoc(en, pos1, pos2)) {
						en.setVelocity(en.getLocation().getDirection().multiply(1.0).setY(1.0));
					}
				}
			}
		}
	}
	
	@EventHandler
	public void onToggleSprint(PlayerToggleSprintEvent e) {
		// A dash fires when the current sprint state is false, i.e. on the toggle into sprinting:
		// x10 along the view with Y 5 when flying, Y 0.1 on the ground.
		if (superman.contains(e.getPlayer().getName()) && !kryptonit.contains(e.getPlayer().getName())) {
			if (e.getPlayer().isFlying()) {
				if (!e.getPlayer().isSprinting()) {
					e.getPlayer().getWorld().playEffect(e.getPlayer().getLocation(), Effect.ENDER_SIGNAL, 10);
					e.getPlayer().setVelocity(e.getPlayer().getLocation().getDirection().multiply(10.0).setY(5.0));
				}
			} else {
				if (!e.getPlayer().isSprinting()) {
					e.getPlayer().getWorld().playEffect(e.getPlayer().getLocation(), Effect.ENDER_SIGNAL, 10);
					e.getPlayer().setVelocity(e.getPlayer().getLocation().getDirection().multiply(10.0).setY(0.1));
				}
			}
		}
	}
	
	@EventHandler
	public void onFoodLevelChange(FoodLevelChangeEvent e) {
		if (e.getEntity() instanceof Player) {
			Player p = (Player) e.getEntity();
			if (superman.contains(p.getName()) && !kryptonit.contains(p.getName())) {
				e.setCancelled(true);
			}
		}
	}
	
	@EventHandler
	public void onToggleSneak(PlayerToggleSneakEvent e) {
		// Sneaking in flight is undone and becomes a fast drop at -5 Y.
		if (superman.contains(e.getPlayer().getName()) && !kryptonit.contains(e.getPlayer().getName())) {
			if (e.getPlayer().isFlying()) {
				e.getPlayer().setSneaking(false);
				e.getPlayer().setVelocity(new Vector(0, -5, 0));
			}
		}
	}
	
	@EventHandler
	public void onGmChange(PlayerGameModeChangeEvent e) {
		// Game mode is locked while listed; remSuperman drops the name, which allows changes
		// again.
		if (superman.contains(e.getPlayer().getName())) {
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onScroll(PlayerItemHeldEvent e) {
		Player p = e.getPlayer();
		if (superman.contains(p.getName()) && !kryptonit.contains(p.getName())) {
			// The new hotbar slot picks the speed: flying gives (slot+1)/10, e.g. slot 4 gives
			// 0.5; walking gives (slot+2)/10, e.g. slot 0 gives 0.2.
			int s = e.getNewSlot();
			if (p.isFlying()) {
				if (s == 0) {
					p.setFlySpeed(0.1f);
				} else if (s == 1) {
					p.setFlySpeed(0.2f);
				} else if (s == 2) {
					p.setFlySpeed(0.3f);
				} else if (s == 3) {
					p.setFlySpeed(0.4f);
				} else if (s == 4) {
					p.setFlySpeed(0.5f);
				} else if (s == 5) {
					p.setFlySpeed(0.6f);
				} else if (s == 6) {
					p.setFlySpeed(0.7f);
				} else if (s == 7) {
					p.setFlySpeed(0.8f);
				} else if (s == 8) {
					p.setFlySpeed(0.9f);
				} else if (s == 9) {
					p.setFlySpeed(1f);
				}
			} else {
				if (s == 0) {
					p.setWalkSpeed(0.2f);
				} else if (s == 1) {
					p.setWalkSpeed(0.3f);
				} else if (s == 2) {
					p.setWalkSpeed(0.4f);
				} else if (s == 3) {
					p.setWalkSpeed(0.5f);
				} else if (s == 4) {
					p.setWalkSpeed(0.6f);
				} else if (s == 5) {
					p.setWalkSpeed(0.7f);
				} else if (s == 6) {
					p.setWalkSpeed(0.8f);
				} else if (s == 7) {
					p.setWalkSpeed(0.9f);
				} else if (s == 8) {
					p.setWalkSpeed(1f);
				} else if (s == 9) {
					p.setWalkSpeed(1.1f);
				}
			}
		}
	}
	
	@EventHandler
	public void onInteract(PlayerInteractAtEntityEvent e) {
		Player p = e.getPlayer();
		if (superman.contains(p.getName()) && !kryptonit.contains(p.getName())) {
			// Right-clicking a new entity replaces the carried one.
			if (throwEntity.containsKey(p)) {
				throwEntity.remove(p);
			}
			throwEntity.put(p, e.getRightClicked());
		}
	}
	
	
	/**
	 * Inclusive block-coordinate box test; corners may come in any order, e.g. corners x 10 and 0
	 * admit block x 0 through 10.
	 */
	public boolean isInLoc(Entity en, Location pos1, Location pos2) {
		int xmin = 0;
		int xmax = 0;
		if (pos1.getBlockX() > pos2.getBlockX()) {
			xmax = pos1.getBlockX();
			xmin = pos2.getBlockX();
		} else {
			xmin = pos1.getBlockX();
			xmax = pos2.getBlockX();
		}
		int ymin = 0;
		int ymax = 0;
		if (pos1.getBlockY() > pos2.getBlockY()) {
			ymax = pos1.getBlockY();
			ymin = pos2.getBlockY();
		} else {
			ymin = pos1.getBlockY();
			ymax = pos2.getBlockY();
		}
		int zmin = 0;
		int zmax = 0;
		if (pos1.getBlockZ() > pos2.getBlockZ()) {
			zmax = pos1.getBlockZ();
			zmin = pos2.getBlockZ();
		} else {
			zmin = pos1.getBlockZ();
			zmax = pos2.getBlockZ();
		}
		if (en.getLocation().getBlockX() >= xmin && en.getLocation().getBlockX() <= xmax && en.getLocation().getBlockZ() >= zmin && en.getLocation().getBlockZ() <= zmax && en.getLocation().getBlockY() >= ymin && en.getLocation().getBlockY() <= ymax) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Non-supermen are ignored; the name is added once, and effects of 250 ticks at amplifier 5
	 * plus lost flight are applied on every call.
	 */
	public void kryptonit(Player p) {
		if (superman.contains(p.getName())) {
			if (!kryptonit.contains(p.getName())) {
				kryptonit.add(p.getName());
			}
			p.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, 250, 5));
			p.addPotionEffect(new PotionEffect(PotionEffectType.HUNGER, 250, 5));
			p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 250, 5));
			p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, 250, 5));
			p.setFlying(false);
			p.setAllowFlight(false);
		}
	}
	
	/**
	 * Resets flight, both speeds to 0.2 and abilities; the name is removed last and the farewell
	 * message still sends since sendMessage does not check the list.
	 */
	public void remSuperman(Player p) {
		if (superman.contains(p.getName())) {
			p.setAllowFlight(false);
			p.setFlySpeed(0.2f);
			p.setWalkSpeed(0.2f);
			if (this.getConfig().getBoolean("supermanCostume")) {
				// When the costume option is on, the armor contents are reset.
				p.getInventory().setArmorContents(null);
			}
			p.updateInventory();
			if (heatvision.containsKey(p)) {
				for (ArmorStand a : heatvision.remove(p)) {
					a.remove();
				}
			}
			throwEntity.remove(p);
			ultraHeatvisionLevel.remove(p);
			ultraHeatvision.remove(p.getName());
			superman.remove(p.getName());
			sendMessage(p, "superman2");
		}
	}
	
	/**
	 * Both bounds are inclusive: rndInt(0, 10) returns 0 to 10.
	 */
	public int rndInt(int min, int max) {
        return new Random().nextInt(max - min + 1) + min;
	}
	
	public File getMessageFile()
	{
		// Path is relative to the working directory, under plugins/<plugin name>/.
		return new File("plugins/" + this.getDescription().getName(), "messages.yml");
	}
    
    public FileConfiguration getMessageFileConfiguration()
    {
        return YamlConfiguration.loadConfiguration(this.getMessageFile());
    }
	
	/**
	 * Reloads messages.yml on every call. A missing key or a value of "-" sends nothing, and
	 * %level% is replaced only when the player has a level, otherwise it stays literal.
	 */
	public void sendMessage(Player p, String c) {
		FileConfiguration cfg = this.getMessageFileConfiguration();
		if (cfg.contains(c) && !cfg.getString(c).equals("-")) {
			if (cfg.getString(c).contains("%level%") && ultraHeatvisionLevel.containsKey(p)) {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', cfg.getString(c).replace("%prefix%", prefix).replace("%level%", ultraHeatvisionLevel.get(p)+"")));
			} else {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', cfg.getString(c).replace("%prefix%", prefix)));
			}
		}
	}

}
