/*
 * Resolves PlaceholderAPI placeholders under the "havenarena" prefix that report a MobArena
 * arena's status, player counts and wave progress. onRequest picks a branch by substring match on
 * the identifier and takes the arena name from the text after the first underscore. Running arenas
 * are read live through EventListener's arena instance, while inactive ones fall back to
 * MobArena's own configuration or to fixed values. Display text comes from templates in
 * placeholders.yml, filled in through Lang.Parse with per-request Placeholder values.
 */
package alrivel.havenarena.utils;

import java.util.ArrayList;
import java.util.List;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.OfflinePlayer;
import org.jetbrains.annotations.NotNull;

import alrivel.havenarena.EventListener;
import alrivel.havenarena.Lang;
import alrivel.havenarena.Main;
import alrivel.havenarena.hooks.MobArenaHook;
import alrivel.valorlessutils.config.Config;

public class Placeholders extends PlaceholderExpansion {
	/**
	 * Shared by every instance and loaded once when the class initialises; it supplies the status,
	 * players, alive and progress templates plus the progress.hide-inactive flag.
	 */
	public static Config config = new Config(Main.plugin, "placeholders.yml");
	
    @Override
    public boolean persist() {
        // Returning true keeps PlaceholderAPI from unregistering this expansion when it reloads.
        return true;
    }
    @Override
    public String getAuthor() {
        return Main.plugin.getDescription().getAuthors().toString();
    }
    @Override
    public String getIdentifier() {
        return "havenarena";
    }
    @Override
    public String getVersion() {
        return Main.plugin.getDescription().getVersion();
    }
    @Override
    public String onRequest(OfflinePlayer player, @NotNull String identifier) {
    	if(identifier.contains("status_")) {
    		// For "status_arena1" the split gives ["status", "arena1"], so arena is "arena1".
    		String[] split = identifier.split("_");
    		String arena = split[1];
    		boolean active = EventListener.IsArenaActive(arena);
    		String key = String.format("arenas.%s.settings.enabled", arena);
    		boolean enabled = getMAConfig().GetBool(key);
    		// The enabled check comes first, so a disabled arena reports the disabled text even
    		// while EventListener still counts it as active.
    		if(!enabled) return Lang.Parse(config.GetString("status.disabled"), player);
    		if(active) return Lang.Parse(config.GetString("status.active"), player);
    		return Lang.Parse(config.GetString("status.inactive"), player);
    	}
    	if(identifier.contains("players_")) {
    		String[] split = identifier.split("_");
    		String arena = split[1];
    		boolean active = EventListener.IsArenaActive(arena);
    		List<Placeholder> ph = new ArrayList<Placeholder>();
    		if(active) {
	    		ph.add(new Placeholder("%players%", EventListener.GetArenaInstance(arena).arena.getAllPlayers().size()));
	    		return Lang.Parse(config.GetString("players"), ph, player);
    		}
    		// An inactive arena yields an empty string rather than null, so the placeholder
    		// renders blank instead of showing as unknown.
    		return "";
    	}
    	if(identifier.contains("alive_")) {
    		String[] split = identifier.split("_");
    		String arena = split[1];
    		boolean active = EventListener.IsArenaActive(arena);
    		List<Placeholder> ph = new ArrayList<Placeholder>();
    		if(active) {
	    		ph.add(new Placeholder("%alive%", EventListener.GetArenaInstance(arena).arena.getPlayersInArena().size()));
	    		ph.add(new Placeholder("%players%", EventListener.GetArenaInstance(arena).arena.getAllPlayers().size()));
	    		return Lang.Parse(config.GetString("alive"), ph, player);
    		}
    		return "";
    	}
    	if(identifier.contains("progress_")) {
    		String[] split = identifier.split("_");
    		String arena = split[1];
    		boolean active = EventListener.IsArenaActive(arena);
    		List<Placeholder> ph = new ArrayList<Placeholder>();
    		if(active) {
	    		ph.add(new Placeholder("%wave%", EventListener.GetArenaInstance(arena).getWaveNumber()));
	    		ph.add(new Placeholder("%max-wave%", EventListener.GetArenaInstance(arena).getFinalWaveNumber()));
	    		return Lang.Parse(config.GetString("progress.text"), ph, player);
    		} else {
    			// When hide-inactive is false, an idle arena shows wave 0 against the final wave
    			// read from MobArena.
    			if(config.GetBool("progress.hide-inactive")) return "";
    			ph.add(new Placeholder("%wave%", 0));
	    		ph.add(new Placeholder("%max-wave%", MobArenaHook.getFinalWave(arena)));
	    		return Lang.Parse(config.GetString("progress.text"), ph, player);
    		}
    	}
    	// This branch must stay ahead of the "wave_" check, because "finalwave_arena1" also
    	// contains "wave_" and would otherwise return the current wave.
    	if(identifier.contains("finalwave_")) {
    		String[] split = identifier.split("_");
    		String arena = split[1];
    		Boolean active = EventListener.IsArenaActive(arena);
    		if(active) return EventListener.GetArenaInstance(arena).getFinalWaveNumber() + "";
    		return MobArenaHook.getFinalWave(arena) + "";
    	}
    	if(identifier.contains("wave_")) {
    		String[] split = identifier.split("_");
    		String arena = split[1];
    		boolean active = EventListener.IsArenaActive(arena);
    		if(active) return EventListener.GetArenaInstance(arena).getWaveNumber() + "";
    		return "0";
    	}
    	else if(identifier.contains("active_arenas")) return EventListener.GetActiveArenaCount() + "";
    	// Null tells PlaceholderAPI that the identifier is not handled by this expansion.
    	return null;
    }
    
    /**
     * Stays null until the first status request calls getMAConfig.
     */
    static Config maConfig = null;
    // Loaded lazily from MobArena and cached on first use
    static Config getMAConfig() {
		if(maConfig != null) return maConfig;
    	maConfig = MobArenaHook.getConfig();
    	return maConfig;
    }
		  	
}
