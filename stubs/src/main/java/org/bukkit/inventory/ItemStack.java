// Stand-in for Spigot's ItemStack: a material and its meta.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;

public class ItemStack implements Cloneable {
	final Material type;
	ItemMeta meta;

	public ItemStack(Material type) { this.type = type; }

	public Material getType() { return type; }

	public ItemMeta getItemMeta() {
		if (type == Material.AIR) return null;
		if (meta == null) return type.name().endsWith("POTION") ? new PotionMeta() : new ItemMeta();
		return meta.clone();
	}

	/**
	 * A null meta throws here; Spigot takes null to clear the meta.
	 */
	public boolean setItemMeta(ItemMeta meta) { this.meta = meta.clone(); return true; }

	@Override
	public ItemStack clone() {
		ItemStack copy = new ItemStack(type);
		copy.meta = meta == null ? null : meta.clone();
		return copy;
	}

	@Override
	public String toString() { return type + (meta == null ? "" : meta.toString()); }
}
