// Stand-in for Spigot's PluginManager: plug-ins by name, and events handed to @EventHandler methods found by reflection.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
	final List<Listener> listeners = new ArrayList<>();

	public void add(JavaPlugin plugin) { plugins.put(plugin.getName(), plugin); }
	public Collection<JavaPlugin> plugins() { return plugins.values(); }
	public Plugin getPlugin(String name) { return plugins.get(name); }
	public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }
	public void unregister(Listener listener) { listeners.remove(listener); }

	/**
	 * EventHandler priority and ignoreCancelled are ignored, and only methods declared on the
	 * listener's own class are seen, unlike Spigot.
	 */
	public void callEvent(Event event) {
		for (Listener listener : new ArrayList<>(listeners)) {
			for (Method m : listener.getClass().getDeclaredMethods()) {
				if (!m.isAnnotationPresent(EventHandler.class) || m.getParameterCount() != 1
						|| !m.getParameterTypes()[0].isInstance(event)) continue;
				try {
					m.setAccessible(true);
					m.invoke(listener, event);
				} catch (ReflectiveOperationException e) {
					System.out.println("Could not pass event " + event.getClass().getSimpleName() + " to " + listener);
					e.printStackTrace(System.out);
				}
			}
		}
	}
}
