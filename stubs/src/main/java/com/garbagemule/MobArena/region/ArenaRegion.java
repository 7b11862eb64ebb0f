// Stand-in for MobArena's ArenaRegion: the warps and spawnpoints of arenas.<name>.coords (x,y,z,yaw,pitch,world).
package com.garbagemule.MobArena.region;

import java.util.*;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class ArenaRegion {
	final Map<String, Object> coords;
	final Location arena, lobby, spec;

	public ArenaRegion(Map<String, Object> coords) {
		this.coords = coords;
		arena = parse(coords.get("arena"));
		lobby = parse(coords.get("lobby"));
		spec = parse(coords.get("spectator"));
	}

	static Location parse(Object coords) {
		String[] a = ((String) coords).split(",");
		return new Location(Bukkit.getWorld(a[5]), Double.parseDouble(a[0]), Double.parseDouble(a[1]), Double.parseDouble(a[2]),
				Float.parseFloat(a[3]), Float.parseFloat(a[4]));
	}

	public Location getArenaWarp() { return arena; }
	public Location getLobbyWarp() { return lobby; }
	public Location getSpecWarp() { return spec; }

	@SuppressWarnings("unchecked")
	public List<Location> getSpawnpoints() {
		return ((Map<String, Object>) coords.get("spawnpoints")).values().stream().map(ArenaRegion::parse).toList();
	}
}
