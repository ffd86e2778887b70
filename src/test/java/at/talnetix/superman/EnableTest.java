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
	
	private final Path config = Paths.get("plugins/Superman/config.yml");
	private final Path messages = Paths.get("plugins/Superman/messages.yml");
	
	private String read(Path file) throws Exception {
		return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
	}
	
	@Test
	public void enableWritesDefaultsAndKeepsEditedValues() throws Exception {
		assertTrue(read(config).contains("supermanAmount: 2"));
		assertTrue(read(messages).contains("supermanInfo3: '&eAktuelle Sonnenstärke&7:'"));
		Files.write(config, read(config).replace("supermanAmount: 2", "supermanAmount: 5").getBytes(StandardCharsets.UTF_8));
		Files.write(messages, read(messages).replace("Du bist nun Superman!", "Hallo!").getBytes(StandardCharsets.UTF_8));
		server.disablePlugin(plugin);
		server = new Server();
		steve = server.join("Steve");
		plugin = (Main) server.loadPlugin();
		assertEquals(5, plugin.getConfig().getInt("supermanAmount"));
		assertTrue(read(config).contains("supermanAmount: 5") && read(config).contains("heatvisionLength: 20"));
		server.dispatchCommand(steve, "superman");
		assertEquals("§7[§bSuperman§7]§r §aHallo!", last(steve));
	}
}
