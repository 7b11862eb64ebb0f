// Stand-in for the AlrivelUtils library: logging (Debug only while the plug-in's config.yml has debug: true)
// and tags in a PersistentDataContainer.
package alrivel.valorlessutils;

import org.bukkit.NamespacedKey;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.Plugin;

import alrivel.valorlessutils.config.Config;

public class AlrivelUtils {
	public static class Log {
		static void Print(Plugin plugin, String level, String message) {
			plugin.getServer().log(String.format("[%s] %s%s", plugin.getName(), level, message));
		}

		public static void Info(Plugin plugin, String message) { Print(plugin, "", message); }
		public static void Warning(Plugin plugin, String message) { Print(plugin, "WARNING: ", message); }
		public static void Error(Plugin plugin, String message) { Print(plugin, "ERROR: ", message); }

		public static void Debug(Plugin plugin, String message) {
			if (new Config(plugin, "config.yml").GetBool("debug")) Print(plugin, "DEBUG: ", message);
		}
	}

	public static class Tags {
		public static boolean Has(Plugin plugin, PersistentDataContainer container, String key, PersistentDataType<?, ?> type) {
			return container.has(new NamespacedKey(plugin, key), type);
		}

		public static <C> void Set(Plugin plugin, PersistentDataContainer container, String key, C value, PersistentDataType<?, C> type) {
			container.set(new NamespacedKey(plugin, key), type, value);
		}
	}
}
