// Stand-in for Spigot's PluginDescriptionFile: a plugin.yml.
package org.bukkit.plugin;

import java.util.*;

public class PluginDescriptionFile {
	final Map<String, Object> yml;

	public PluginDescriptionFile(Map<String, Object> yml) { this.yml = yml; }

	public String getName() { return (String) yml.get("name"); }
	public String getVersion() { return String.valueOf(yml.get("version")); }

	@SuppressWarnings("unchecked")
	public List<String> getAuthors() { return (List<String>) yml.getOrDefault("authors", List.of()); }
}
