// Stand-in for Spigot's Material: the blocks and items HavenArena and its tests use.
package org.bukkit;

public enum Material {
	AIR, STONE, GOLD_BLOCK, DIAMOND_BLOCK, OBSIDIAN, DIAMOND_SWORD, IRON_SWORD, BOW, ARROW, BREAD, GOLDEN_APPLE,
	POTION, SPLASH_POTION, LINGERING_POTION
}
