// Stand-in for Spigot's Bukkit: static access to the one running stand-in server.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	static Server server;

	public static Server getServer() { return server; }
	public static PluginManager getPluginManager() { return server.getPluginManager(); }
	public static World getWorld(String name) { return server.getWorld(name); }
}
