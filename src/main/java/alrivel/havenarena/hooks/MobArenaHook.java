/*
 * Reads MobArena's config.yml, building a new Config on each call, to look up an arena's
 * final-wave setting by name.
 */
package alrivel.havenarena.hooks;

import org.bukkit.Bukkit;

import alrivel.valorlessutils.config.Config;

public class MobArenaHook {

	//MobArena's own config.yml
	public static Config getConfig() {
		return new Config(Bukkit.getPluginManager().getPlugin("MobArena"), "config.yml");
	}

	public static int getFinalWave(String arena) {
		return getConfig().GetInt(String.format("arenas.%s.settings.final-wave", arena));
	}
}
