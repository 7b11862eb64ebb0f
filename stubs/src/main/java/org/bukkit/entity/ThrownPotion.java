// Stand-in for Spigot's ThrownPotion: a thrown splash or lingering potion item.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public class ThrownPotion extends Entity {
	ItemStack item;

	public ThrownPotion() { super(EntityType.SPLASH_POTION); }

	public ItemStack getItem() { return item; }
	public void setItem(ItemStack item) { this.item = item; }

	@Override
	public String toString() { return super.toString() + " item " + item; }
}
