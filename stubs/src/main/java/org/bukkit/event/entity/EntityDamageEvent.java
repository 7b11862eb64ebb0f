// Stand-in for Spigot's EntityDamageEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class EntityDamageEvent extends Event implements Cancellable {
	static final HandlerList handlers = new HandlerList();
	final Entity entity;
	final double damage;
	boolean cancelled;

	public EntityDamageEvent(Entity entity, double damage) { this.entity = entity; this.damage = damage; }

	public Entity getEntity() { return entity; }
	public double getDamage() { return damage; }
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancel) { cancelled = cancel; }
	public HandlerList getHandlers() { return handlers; }
}
