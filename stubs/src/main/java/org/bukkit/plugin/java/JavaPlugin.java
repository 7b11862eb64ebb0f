// Stand-in for Spigot's JavaPlugin: a plug-in with its description, data folder and jar resources.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
	Server server;
	PluginDescriptionFile description;
	File dataFolder;
	URLClassLoader loader;

	public void init(Server server, PluginDescriptionFile description, File dataFolder, URLClassLoader loader) {
		this.server = server; this.description = description; this.dataFolder = dataFolder; this.loader = loader;
	}

	public String getName() { return description.getName(); }
	public File getDataFolder() { return dataFolder; }
	public Server getServer() { return server; }
	public PluginDescriptionFile getDescription() { return description; }

	public InputStream getResource(String name) {
		try {
			URL url = loader == null ? null : loader.findResource(name);
			return url == null ? null : url.openStream();
		} catch (IOException e) { return null; }
	}

	public void onEnable() {}
}
