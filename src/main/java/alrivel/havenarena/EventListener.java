/*
 * Keeps one ArenaInstance per arena config name. An instance is created and registered as a Bukkit
 * listener on the first player join for that arena, and RemoveInstance unregisters and drops it.
 * Abilities call HandleEvent directly and no Bukkit event is fired here. HandleEvent forwards only
 * when the arena has an instance, titles.onBossAbility is on, and the ability's name is not in
 * onBossAbility.disabled-for.
 */
package alrivel.havenarena;

import com.garbagemule.MobArena.events.ArenaPlayerJoinEvent;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;

import alrivel.havenarena.events.BossAbilityEvent;
import alrivel.valorlessutils.AlrivelUtils.Log;

public class EventListener implements Listener {
	//One instance per active arena, by its config name
	static HashMap<String, ArenaInstance> instances = new HashMap<String, ArenaInstance>();

	@EventHandler
	public void onArenaPlayerJoin(ArenaPlayerJoinEvent event) {
		String name = event.getArena().configName();
		// Later joins reuse the existing instance, so its listener is registered only once per
		// arena.
		if(instances.containsKey(name)) {return;}
		ArenaInstance instance = new ArenaInstance(event.getArena());
		instances.put(name, instance);
		Bukkit.getPluginManager().registerEvents(instance, Main.plugin);
	}

	public static void HandleEvent(BossAbilityEvent event) {
		ArenaInstance instance = GetArenaInstance(event.getArena().configName());
		if(instance == null) {return;}
		if(!Main.config.GetBool("titles.onBossAbility")) {return;}
		// The ability's name is looked up through the instance by the ability's class.
		String ability = instance.GetAbilityName(event.getAbility().getClass());
		if(Main.config.GetStringList("onBossAbility.disabled-for").contains(ability)) {return;}
		instance.onBossAbility(event);
	}

	public static boolean IsArenaActive(String arena) {
		return instances.containsKey(arena);
	}

	public static ArenaInstance GetArenaInstance(String arena) {
		return instances.get(arena);
	}

	public static int GetActiveArenaCount() {
		return instances.size();
	}

	public static void RemoveInstance(ArenaInstance instance) {
		HandlerList.unregisterAll(instance);
		instances.remove(instance.getName());
		Log.Debug(Main.plugin, "Removed arena instance for " + instance.getName());
	}
}
