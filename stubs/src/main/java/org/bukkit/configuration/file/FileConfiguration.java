// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class FileConfiguration {
	
	public final Map<String, Object> values = new LinkedHashMap<String, Object>();
	private final Map<String, Object> defaults = new HashMap<String, Object>();
	private boolean copyDefaults;
	
	// Bukkit's options object: here the configuration itself
	public FileConfiguration options() {
		return this;
	}
	
	public FileConfiguration copyDefaults(boolean copyDefaults) {
		this.copyDefaults = copyDefaults;
		return this;
	}
	
	public void addDefault(String path, Object value) {
		defaults.put(path, value);
		if (copyDefaults && !values.containsKey(path)) {
			values.put(path, value);
		}
	}
	
	/**
	 * Each path is one flat key here, unlike Bukkit, which splits paths at dots into nested
	 * sections.
	 */
	private Object get(String path) {
		return values.containsKey(path) ? values.get(path) : defaults.get(path);
	}
	
	public boolean contains(String path) {
		return get(path) != null;
	}
	
	public String getString(String path) {
		return get(path) == null ? null : get(path).toString();
	}
	
	public int getInt(String path) {
		return get(path) instanceof Number ? ((Number) get(path)).intValue() : 0;
	}
	
	public double getDouble(String path) {
		return get(path) instanceof Number ? ((Number) get(path)).doubleValue() : 0;
	}
	
	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}
	
	public abstract void save(File file) throws IOException;
}
