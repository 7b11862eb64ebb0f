// Stand-in for Spigot's OfflinePlayer.
package org.bukkit;

public interface OfflinePlayer {
	String getName();
}
