// Stand-in for the Bukkit host (the Minecraft server), which no registry serves: one world, its players,
// one plug-in, ticks and commands; it renders nothing. main() is the start: see README.md.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

public class Server {
	
	public final World world = new World("world");
	public final List<Player> players = new ArrayList<Player>();
	public final List<BukkitRunnable> tasks = new ArrayList<BukkitRunnable>();
	private final PluginManager pluginManager = new PluginManager();
	private JavaPlugin plugin;
	
	public Server() {
		Bukkit.server = this;
	}
	
	public PluginManager getPluginManager() {
		return pluginManager;
	}
	
	// an operator joins at the spawn point
	public Player join(String name) {
		Player p = new Player(name, new Location(world, 0.5, 64, 0.5));
		p.op = true;
		players.add(p);
		return p;
	}
	
	// reads plugin.yml from the class path, creates its main class and enables it
	public JavaPlugin loadPlugin() throws ReflectiveOperationException {
		Map<String, Object> yml = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.server = this;
		plugin.description = new PluginDescriptionFile(yml);
		plugin.onEnable();
		return plugin;
	}
	
	public void disablePlugin(JavaPlugin plugin) {
		plugin.onDisable();
	}
	
	@SuppressWarnings("unchecked")
	public void dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		String[] args = new String[words.length - 1];
		System.arraycopy(words, 1, args, 0, args.length);
		if (((Map<String, Object>) plugin.description.yml.get("commands")).containsKey(words[0])) {
			plugin.onCommand(sender, new Command(words[0]), words[0], args);
		} else {
			sender.sendMessage("Unknown command: " + words[0]);
		}
	}
	
	// time passes, due tasks run, snowballs fly until they are in a block
	public void tick() {
		world.time = (world.time + 1) % 24000;
		for (BukkitRunnable task : new ArrayList<BukkitRunnable>(tasks)) {
			if (task.cancelled) {
				tasks.remove(task);
			} else if (--task.delay <= 0) {
				task.delay = task.period;
				task.run();
			}
		}
		for (Entity e : world.getEntities()) {
			if (e instanceof Snowball) {
				e.location.add(e.velocity);
				if (e.location.getBlock().getType() != Material.AIR) {
					pluginManager.callEvent(new ProjectileHitEvent(e));
					e.remove();
				}
			}
		}
	}
	
	// Steve joins; each line of input is his command when it starts with "/", else the console's; 20 ticks follow each
	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(System.out, true, "UTF-8"));
		Server server = new Server();
		JavaPlugin plugin = server.loadPlugin();
		Player steve = server.join("Steve");
		CommandSender console = message -> System.out.println("[Console] " + message);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			server.dispatchCommand(line.startsWith("/") ? steve : console, line.startsWith("/") ? line.substring(1) : line);
			for (int i = 0; i < 20; i++) {
				server.tick();
			}
		}
		server.disablePlugin(plugin);
	}
}
