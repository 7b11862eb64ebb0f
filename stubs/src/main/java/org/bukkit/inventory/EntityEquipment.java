// Stand-in for Spigot's EntityEquipment: the main hand.
package org.bukkit.inventory;

import org.bukkit.Material;

public class EntityEquipment {
	ItemStack mainHand = new ItemStack(Material.AIR);

	public ItemStack getItemInMainHand() { return mainHand; }
	public void setItemInMainHand(ItemStack item) { mainHand = item; }
	/**
	 * The silent flag is ignored.
	 */
	public void setItemInMainHand(ItemStack item, boolean silent) { mainHand = item; }
}
