// Stand-in for Spigot's NamespacedKey: a plug-in's key.
package org.bukkit;

import org.bukkit.plugin.Plugin;

public record NamespacedKey(String namespace, String key) {
	/**
	 * No key check here, unlike Spigot, which throws for characters outside its allowed set.
	 */
	public NamespacedKey(Plugin plugin, String key) { this(plugin.getName().toLowerCase(), key); }

	@Override
	public String toString() { return namespace + ":" + key; }
}
