// Stand-in for Spigot's EntityType.
package org.bukkit.entity;

public enum EntityType {
	PLAYER, ZOMBIE, SKELETON, SPIDER, CREEPER, WITHER_SKELETON, BLAZE, ARROW, SPLASH_POTION, LIGHTNING
}
