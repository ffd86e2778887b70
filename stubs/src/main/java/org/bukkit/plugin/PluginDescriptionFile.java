// Stand-in for the Bukkit API.
package org.bukkit.plugin;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class PluginDescriptionFile {
	
	public final Map<String, Object> yml;
	
	public PluginDescriptionFile(Map<String, Object> yml) {
		this.yml = yml;
	}
	
	public String getName() {
		return (String) yml.get("name");
	}
	
	public String getVersion() {
		return String.valueOf(yml.get("version"));
	}
	
	public List<String> getAuthors() {
		// Reads only "author"; Bukkit also reads "authors".
		return Collections.singletonList((String) yml.get("author"));
	}
}
