// Stand-in for the MobArena plug-in: its config.yml (a default one written when there is none), its arenas and
// classes, and the abilities it finds by name or alias among the .class files in plugins/MobArena/abilities/.
package com.garbagemule.MobArena;

import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

import com.garbagemule.MobArena.framework.Arena;
import com.garbagemule.MobArena.waves.ability.Ability;
import com.garbagemule.MobArena.waves.ability.AbilityInfo;

public class MobArena extends JavaPlugin {
	Map<String, Object> config;
	public final Map<String, Arena> arenas = new LinkedHashMap<>();
	URLClassLoader abilities;

	@Override
	@SuppressWarnings("unchecked")
	public void onEnable() {
		File file = new File(getDataFolder(), "config.yml");
		try {
			if (!file.exists()) {
				file.getParentFile().mkdirs();
				Files.copy(MobArena.class.getResourceAsStream("/mobarena-config.yml"), file.toPath());
			}
			config = new Yaml().load(new FileReader(file));
		} catch (IOException e) { throw new UncheckedIOException(e); }
		for (String name : ((Map<String, Object>) get("arenas")).keySet()) arenas.put(name, new Arena(this, name));
	}

	// A value of config.yml by its dotted key
	@SuppressWarnings("unchecked")
	public <T> T get(String key) {
		Object node = config;
		for (String part : key.split("\\."))
			node = node instanceof Map ? ((Map<String, Object>) node).get(part) : null;
		return (T) node;
	}

	public Arena getArenaWithPlayer(Player p) {
		for (Arena arena : arenas.values()) if (arena.getAllPlayers().contains(p)) return arena;
		throw new IllegalArgumentException(p.getName() + " is in no arena");
	}

	public Class<? extends Ability> getAbility(String name) throws Exception {
		File folder = new File(getDataFolder(), "abilities");
		if (abilities == null) abilities = new URLClassLoader(new URL[] {folder.toURI().toURL()}, getServer().classes) {
			// The copied class files come before a plug-in's own classes of the same name
			@Override
			protected Class<?> loadClass(String n, boolean resolve) throws ClassNotFoundException {
				synchronized (getClassLoadingLock(n)) {
					Class<?> c = findLoadedClass(n);
					try { return c != null ? c : findClass(n); } catch (ClassNotFoundException e) { return super.loadClass(n, resolve); }
				}
			}
		};
		File[] files = folder.listFiles((dir, f) -> f.endsWith(".class"));
		for (File f : files == null ? new File[0] : files) {
			Class<?> c = abilities.loadClass(f.getName().replace(".class", ""));
			AbilityInfo info = c.getAnnotation(AbilityInfo.class);
			if (info != null && (info.name().equalsIgnoreCase(name) || Arrays.asList(info.aliases()).contains(name.toLowerCase())))
				return c.asSubclass(Ability.class);
		}
		return null;
	}
}
