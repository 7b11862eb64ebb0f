// Stand-in for Spigot's Entity (a class here): place, motion, fire, name, glow, metadata and persistent data.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.plugin.Plugin;
import org.bukkit.util.Vector;

public class Entity {
	final EntityType type;
	Location location;
	Vector velocity = new Vector(0, 0, 0);
	int fireTicks;
	boolean glowing, dead;
	String customName;
	final Map<String, MetadataValue> metadata = new HashMap<>();
	final PersistentDataContainer data = new PersistentDataContainer();

	public Entity(EntityType type) { this.type = type; }

	public void spawn(Location at) {
		location = at.clone();
		at.getWorld().getEntities().add(this);
	}

	public EntityType getType() { return type; }
	public World getWorld() { return location.getWorld(); }
	public Location getLocation() { return location.clone(); }
	public boolean teleport(Location to) { location = to.clone(); return true; }
	public boolean teleport(Location to, TeleportCause cause) { return teleport(to); }
	public boolean teleport(Entity to) { return teleport(to.getLocation()); }
	public Vector getVelocity() { return velocity.clone(); }
	public void setVelocity(Vector v) { velocity = v.clone(); }
	public int getFireTicks() { return fireTicks; }
	public void setFireTicks(int ticks) { fireTicks = ticks; }
	public boolean isGlowing() { return glowing; }
	public void setGlowing(boolean glowing) { this.glowing = glowing; }
	public String getCustomName() { return customName; }
	public void setCustomName(String name) { customName = name; }
	public String getName() { return customName != null ? customName : type.name(); }
	public boolean isDead() { return dead; }
	public PersistentDataContainer getPersistentDataContainer() { return data; }
	/**
	 * Values are kept by key alone, so a second plug-in's value replaces the first; Spigot keeps
	 * one value per plug-in under each key.
	 */
	public void setMetadata(String key, MetadataValue value) { metadata.put(key, value); }
	/**
	 * The plug-in is ignored and the key is cleared for all plug-ins; Spigot removes only the
	 * given plug-in's value.
	 */
	public void removeMetadata(String key, Plugin plugin) { metadata.remove(key); }

	public void remove() {
		dead = true;
		getWorld().getEntities().remove(this);
	}

	public void tick() {
		if (fireTicks > 0) fireTicks--;
	}

	@Override
	public String toString() {
		return String.format("%s %s at %s velocity %s fire %d%s%s%s", type, getName(), location, velocity, fireTicks,
				glowing ? " glowing" : "", data, metadata.isEmpty() ? "" : " metadata " + metadata.keySet());
	}
}
