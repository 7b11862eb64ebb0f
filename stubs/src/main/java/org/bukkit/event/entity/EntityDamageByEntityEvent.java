// Stand-in for Spigot's EntityDamageByEntityEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageByEntityEvent extends EntityDamageEvent {
	/**
	 * The damager is dropped here; Spigot keeps it for getDamager.
	 */
	public EntityDamageByEntityEvent(Entity damager, Entity entity) { super(entity); }
}
