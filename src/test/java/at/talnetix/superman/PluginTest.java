/*
 * Each test runs between start() and stop(). The helpers advance ticks, dispatch commands and
 * collect armour stands from the world.
 */
package at.talnetix.superman;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.junit.After;
import org.junit.Before;

// the stand-in server with Steve online and the plug-in loaded from fresh files
public abstract class PluginTest {
	
	protected Server server;
	protected Main plugin;
	protected Player steve;
	
	@Before
	public void start() throws Exception {
		// Deleting both files makes onEnable write the defaults again, so no test sees another's
		// edits, such as EnableTest's value of 5.
		new File("plugins/Superman/config.yml").delete();
		new File("plugins/Superman/messages.yml").delete();
		// Main's collections are static and outlive each Server, so they are emptied by hand.
		Main.superman.clear();
		Main.kryptonit.clear();
		Main.ultraHeatvision.clear();
		server = new Server();
		steve = server.join("Steve");
		plugin = (Main) server.loadPlugin();
	}
	
	@After
	public void stop() {
		server.disablePlugin(plugin);
	}
	
	protected void ticks(int n) {
		for (int i = 0; i < n; i++) {
			server.tick();
		}
	}
	
	protected String last(Player p) {
		// Throws IndexOutOfBoundsException when the player has no messages.
		return p.messages.get(p.messages.size() - 1);
	}
	
	// runs the player's command and gives the last message he has
	protected String cmd(Player p, String line) {
		server.dispatchCommand(p, line);
		return last(p);
	}
	
	protected List<ArmorStand> stands() {
		List<ArmorStand> stands = new ArrayList<ArmorStand>();
		for (Entity e : server.world.getEntities()) {
			if (e instanceof ArmorStand) {
				stands.add((ArmorStand) e);
			}
		}
		return stands;
	}
}
