/*
 * Looks up texts in lang.yml and turns them into display strings.
 */
package alrivel.havenarena;

import java.util.ArrayList;
import java.util.List;

import me.clip.placeholderapi.PlaceholderAPI;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;

import alrivel.havenarena.utils.Placeholder;

public class Lang {

	public static String Get(String key) {
		return Main.lang.GetString(key);
	}

	public static String Parse(String text, OfflinePlayer player) {
		return Parse(text, new ArrayList<Placeholder>(), player);
	}

	public static String Parse(String text, List<Placeholder> placeholders) {
		return Parse(text, placeholders, null);
	}

	//Fills the placeholders, translates & colour codes and applies PlaceholderAPI for the player
	public static String Parse(String text, List<Placeholder> placeholders, OfflinePlayer player) {
		for(Placeholder ph : placeholders) {
			// Placeholders are replaced in list order, so a value that contains a later key is
			// replaced again.
			text = text.replace(ph.key, ph.value);
		}
		// Colour codes are translated after the placeholders, so & codes inside placeholder values
		// also become colours.
		text = ChatColor.translateAlternateColorCodes('&', text);
		// PlaceholderAPI runs only when a player is given and that plugin is loaded. The shorter
		// overloads pass no placeholders or no player.
		if(player != null && Bukkit.getPluginManager().getPlugin("PlaceholderAPI") != null) {
			text = PlaceholderAPI.setPlaceholders(player, text);
		}
		return text;
	}
}
