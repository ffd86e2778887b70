// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
	
	public Server server;
	public PluginDescriptionFile description;
	private FileConfiguration config;
	
	public Server getServer() {
		return server;
	}
	
	public PluginDescriptionFile getDescription() {
		return description;
	}
	
	private File getConfigFile() {
		return new File("plugins/" + description.getName(), "config.yml");
	}
	
	public FileConfiguration getConfig() {
		if (config == null) {
			// Loads only the file, unlike Bukkit, which also takes defaults from the config.yml
			// bundled in the plug-in jar.
			config = YamlConfiguration.loadConfiguration(getConfigFile());
		}
		return config;
	}
	
	public void saveConfig() {
		try {
			getConfig().save(getConfigFile());
		} catch (IOException e) {
			System.err.println("Cannot save " + getConfigFile() + ": " + e);
		}
	}
	
	public void onEnable() {
	}
	
	public void onDisable() {
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		return false;
	}
}
