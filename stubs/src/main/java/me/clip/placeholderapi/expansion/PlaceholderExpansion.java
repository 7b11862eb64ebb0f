// Stand-in for PlaceholderAPI's PlaceholderExpansion: registers itself under its identifier.
package me.clip.placeholderapi.expansion;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;

import me.clip.placeholderapi.PlaceholderAPIPlugin;

public abstract class PlaceholderExpansion {
	public abstract String getIdentifier();
	public abstract String getAuthor();
	public abstract String getVersion();
	public boolean persist() { return false; }
	public String onRequest(OfflinePlayer player, String params) { return null; }

	/**
	 * Stores the identifier as given, and lookups lowercase it, so capitals make an expansion
	 * unfindable here; PlaceholderAPI lowercases it when registering.
	 */
	public boolean register() {
		((PlaceholderAPIPlugin) Bukkit.getPluginManager().getPlugin("PlaceholderAPI")).expansions.put(getIdentifier(), this);
		return true;
	}
}
