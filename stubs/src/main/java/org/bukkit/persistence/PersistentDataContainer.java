// Stand-in for Spigot's PersistentDataContainer: values kept on an entity under plug-in keys.
package org.bukkit.persistence;

import java.util.*;

import org.bukkit.NamespacedKey;

public class PersistentDataContainer {
	final Map<NamespacedKey, Object> values = new LinkedHashMap<>();

	/**
	 * Ignores the type, unlike Spigot.
	 */
	public boolean has(NamespacedKey key, PersistentDataType<?, ?> type) { return values.containsKey(key); }
	public <C> void set(NamespacedKey key, PersistentDataType<?, C> type, C value) { values.put(key, value); }

	@Override
	public String toString() { return values.isEmpty() ? "" : " tags " + values; }
}
