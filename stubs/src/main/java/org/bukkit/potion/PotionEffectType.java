// Stand-in for Spigot's PotionEffectType (1.20.4 names), found by name.
package org.bukkit.potion;

import java.util.*;

public record PotionEffectType(String name) {
	static final Map<String, PotionEffectType> byName = new HashMap<>();
	public static final PotionEffectType SLOW = of("SLOW"), POISON = of("POISON"), WEAKNESS = of("WEAKNESS"),
			HARM = of("HARM"), BLINDNESS = of("BLINDNESS"), CONFUSION = of("CONFUSION"), WITHER = of("WITHER");

	static PotionEffectType of(String name) {
		PotionEffectType type = new PotionEffectType(name);
		byName.put(name, type);
		return type;
	}

	/**
	 * Only the seven types declared here can be found; any other name gives null.
	 */
	public static PotionEffectType getByName(String name) { return byName.get(name.toUpperCase()); }

	@Override
	public String toString() { return name; }
}
