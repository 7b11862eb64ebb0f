// Stand-in for Spigot's ItemMeta: enchantments.
package org.bukkit.inventory.meta;

import java.util.*;

import org.bukkit.enchantments.Enchantment;

public class ItemMeta implements Cloneable {
	Map<Enchantment, Integer> enchants = new LinkedHashMap<>();

	public boolean hasEnchants() { return !enchants.isEmpty(); }
	public Map<Enchantment, Integer> getEnchants() { return new LinkedHashMap<>(enchants); }
	/**
	 * Any level is stored and ignoreLimit is unused; Spigot refuses levels past the maximum unless
	 * ignoreLimit is set.
	 */
	public boolean addEnchant(Enchantment e, int level, boolean ignoreLimit) { enchants.put(e, level); return true; }
	public boolean removeEnchant(Enchantment e) { return enchants.remove(e) != null; }

	@Override
	public ItemMeta clone() {
		try {
			ItemMeta copy = (ItemMeta) super.clone();
			copy.enchants = new LinkedHashMap<>(enchants);
			return copy;
		} catch (CloneNotSupportedException e) { throw new Error(e); }
	}

	@Override
	public String toString() { return enchants.isEmpty() ? "" : enchants.toString(); }
}
