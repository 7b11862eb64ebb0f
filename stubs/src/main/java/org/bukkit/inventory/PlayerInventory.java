// Stand-in for Spigot's PlayerInventory: the hotbar, slot 0 held.
package org.bukkit.inventory;

import java.util.Arrays;

public class PlayerInventory {
	final ItemStack[] hotbar = new ItemStack[9];

	public ItemStack getItem(int slot) { return hotbar[slot]; }
	public void setItem(int slot, ItemStack item) { hotbar[slot] = item; }
	/**
	 * This is always slot 0; Spigot uses the held slot.
	 */
	public ItemStack getItemInMainHand() { return hotbar[0]; }
	public int firstEmpty() { return Arrays.asList(hotbar).indexOf(null); }

	@Override
	public String toString() { return Arrays.toString(hotbar); }
}
