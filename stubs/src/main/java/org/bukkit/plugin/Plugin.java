// Stand-in for Spigot's Plugin.
package org.bukkit.plugin;

import java.io.File;

import org.bukkit.Server;

public interface Plugin {
	String getName();
	File getDataFolder();
	Server getServer();
	PluginDescriptionFile getDescription();
}
