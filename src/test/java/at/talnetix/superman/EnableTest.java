/*
 * Checks that enabling writes default config.yml and messages.yml. A value edited on disk must
 * survive a disable and a reload on a new Server, while the other defaults stay in the file.
 */
package at.talnetix.superman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.bukkit.Server;
import org.junit.Test;

public class EnableTest extends PluginTest {
	
	@Test
	public void enableWritesDefaultsAndKeepsEditedValues() throws Exception {
		Path config = Paths.get("plugins/Superman/config.yml");
		String text = new String(Files.readAllBytes(config), StandardCharsets.UTF_8);
		assertTrue(text.contains("supermanAmount: 2"));
		Files.write(config, text.replace("supermanAmount: 2", "supermanAmount: 5").getBytes(StandardCharsets.UTF_8));
		server.disablePlugin(plugin);
		// Reassigning plugin lets PluginTest's stop() disable the reloaded one. The new Server
		// also brings a fresh world and player list.
		server = new Server();
		plugin = (Main) server.loadPlugin();
		assertEquals(5, plugin.getConfig().getInt("supermanAmount"));
		assertTrue(new String(Files.readAllBytes(config), StandardCharsets.UTF_8).contains("heatvisionLength: 20"));
		assertTrue(new String(Files.readAllBytes(Paths.get("plugins/Superman/messages.yml")), StandardCharsets.UTF_8).contains("supermanInfo3: '&eAktuelle Sonnenstärke&7:'"));
	}
}
