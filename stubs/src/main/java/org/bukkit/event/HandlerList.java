// Stand-in for Spigot's HandlerList: unregisters a listener from every event.
package org.bukkit.event;

import org.bukkit.Bukkit;

public class HandlerList {
	public static void unregisterAll(Listener listener) { Bukkit.getPluginManager().unregister(listener); }
}
