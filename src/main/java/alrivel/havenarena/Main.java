/*
 * Plugin entry point that loads config.yml, lang.yml and abilities.yml into static fields that the
 * other classes read, and validates them. It then registers the join listener, copies the enabled
 * boss abilities into MobArena, and hooks into PlaceholderAPI when it is present.
 */
package alrivel.havenarena;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

import alrivel.havenarena.utils.Placeholders;
import alrivel.valorlessutils.config.Config;

public class Main extends JavaPlugin {
	public static Main plugin;
	public static Config config;
	public static Config lang;
	public static Config abilities;

	@Override
	public void onEnable() {
		// These static fields stay null until onEnable assigns them, so the abilities and
		// listeners rely on this running first.
		plugin = this;
		config = new Config(this, "config.yml");
		lang = new Config(this, "lang.yml");
		abilities = new Config(this, "abilities.yml");
		ConfigValidation.Validate();

		Bukkit.getPluginManager().registerEvents(new EventListener(), this);

		//Copy the enabled boss abilities into MobArena
		if(config.GetBool("boss-abilities.enabled")) {
			for(String ability : CustomAbilities.GetAbilityFileNames()) {
				if(config.GetBool(String.format("boss-abilities.%s", ability))) {
					CustomAbilities.Copy(ability);
				}
			}
		}

		//Hook into PlaceholderAPI
		if(Bukkit.getPluginManager().getPlugin("PlaceholderAPI") != null) {
			new Placeholders().register();
		}
	}
}
