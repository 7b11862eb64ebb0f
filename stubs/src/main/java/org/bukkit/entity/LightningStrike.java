// Stand-in for Spigot's LightningStrike.
package org.bukkit.entity;

public class LightningStrike extends Entity {
	public LightningStrike() { super(EntityType.LIGHTNING); }
}
