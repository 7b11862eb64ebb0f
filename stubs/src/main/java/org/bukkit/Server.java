// Stand-in for the Spigot server: worlds, players, plug-ins, the tick scheduler, and a log of all that players see.
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.*;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final File folder;
	public final List<String> log = new ArrayList<>();
	final PluginManager pluginManager = new PluginManager();
	final BukkitScheduler scheduler = new BukkitScheduler();
	final Map<String, World> worlds = new HashMap<>();
	public final Map<String, Player> players = new LinkedHashMap<>();
	final List<URLClassLoader> loaders = new ArrayList<>();
	// Finds a class in any plug-in, as Bukkit's plug-in class loaders share their classes
	public final ClassLoader classes = new ClassLoader(Server.class.getClassLoader()) {
		@Override
		protected Class<?> findClass(String name) throws ClassNotFoundException {
			for (URLClassLoader loader : loaders) {
				try { return loader.loadClass(name); } catch (ClassNotFoundException e) {}
			}
			throw new ClassNotFoundException(name);
		}
	};

	public Server(File folder) {
		this.folder = folder;
		worlds.put("world", new World("world"));
		// Each new Server replaces the static one, while Bukkit's setServer throws once a server
		// is set.
		Bukkit.server = this;
	}

	public PluginManager getPluginManager() { return pluginManager; }
	public BukkitScheduler getScheduler() { return scheduler; }
	public World getWorld(String name) { return worlds.get(name); }
	public Player getPlayer(String name) { return players.get(name); }

	public Player addPlayer(String name) {
		return players.computeIfAbsent(name, n -> {
			Player p = new Player(n);
			p.spawn(getWorld("world").getSpawnLocation());
			return p;
		});
	}

	public void log(String line) {
		log.add(line);
		System.out.println(line);
	}

	// Loads a plug-in from a jar or a classes folder by its plugin.yml
	public JavaPlugin load(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, Server.class.getClassLoader());
		loaders.add(loader);
		Map<String, Object> yml = new Yaml().load(loader.findResource("plugin.yml").openStream());
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
		return add(plugin, yml, loader);
	}

	public JavaPlugin add(JavaPlugin plugin, Map<String, Object> yml, URLClassLoader loader) {
		PluginDescriptionFile description = new PluginDescriptionFile(yml);
		plugin.init(this, description, new File(folder, "plugins/" + description.getName()), loader);
		pluginManager.add(plugin);
		return plugin;
	}

	public void enable() {
		for (JavaPlugin plugin : pluginManager.plugins()) {
			log("[" + plugin.getName() + "] Enabling " + plugin.getName() + " v" + plugin.getDescription().getVersion());
			plugin.onEnable();
		}
	}

	// Lets n ticks pass: scheduled tasks run, fire and potion effects wear off
	public void tick(int n) {
		for (int i = 0; i < n; i++) {
			scheduler.tick();
			for (World world : worlds.values())
				for (Entity entity : new ArrayList<>(world.getEntities())) entity.tick();
		}
	}
}
