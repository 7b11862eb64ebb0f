// Stand-in for Spigot's Arrow.
package org.bukkit.entity;

public class Arrow extends Entity {
	public Arrow() { super(EntityType.ARROW); }
}
