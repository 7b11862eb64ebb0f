// Stand-in for the PlaceholderAPI plug-in: it holds the registered expansions.
package me.clip.placeholderapi;

import java.util.*;

import org.bukkit.plugin.java.JavaPlugin;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

public class PlaceholderAPIPlugin extends JavaPlugin {
	public final Map<String, PlaceholderExpansion> expansions = new HashMap<>();
}
