// Stand-in for Spigot's Enchantment.
package org.bukkit.enchantments;

public record Enchantment(String name) {
	public static final Enchantment DAMAGE_ALL = new Enchantment("DAMAGE_ALL");

	@Override
	public String toString() { return name; }
}
