// Stand-in for Spigot's World: its entities, its blocks, lightning and explosions.
package org.bukkit;

import java.util.*;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LightningStrike;
import org.bukkit.entity.LivingEntity;

public class World {
	final String name;
	final List<Entity> entities = new ArrayList<>();
	final Map<String, Block> blocks = new HashMap<>();

	public World(String name) { this.name = name; }

	public String getName() { return name; }
	public List<Entity> getEntities() { return entities; }
	/**
	 * A fixed point, new on each call, where Spigot returns the world's set spawn.
	 */
	public Location getSpawnLocation() { return new Location(this, 0, 64, 0); }

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(x + "," + y + "," + z, k -> new Block(this, x, y, z));
	}

	public Block getBlockAt(Location l) { return getBlockAt(l.getBlockX(), l.getBlockY(), l.getBlockZ()); }

	public <T extends Entity> T spawn(Location location, Class<T> type) {
		try {
			T entity = type.getDeclaredConstructor().newInstance();
			entity.spawn(location);
			return entity;
		} catch (ReflectiveOperationException e) { throw new IllegalArgumentException(e); }
	}

	public Entity spawnEntity(Location location, EntityType type) {
		LivingEntity entity = new LivingEntity(type);
		entity.spawn(location);
		return entity;
	}

	// A strike hurts and ignites the living entities within 3 blocks
	public LightningStrike strikeLightning(Location location) {
		for (Entity e : new ArrayList<>(entities)) {
			if (e instanceof LivingEntity l && e.getLocation().distanceSquared(location) <= 9) {
				l.damage(5);
				l.setFireTicks(Math.max(l.getFireTicks(), 160));
			}
		}
		return strikeLightningEffect(location);
	}

	public LightningStrike strikeLightningEffect(Location location) { return spawn(location, LightningStrike.class); }

	/**
	 * Entities take no damage and setFire is ignored here, while a Spigot explosion hurts nearby
	 * entities and can start fires.
	 */
	public boolean createExplosion(Location l, float power, boolean setFire, boolean breakBlocks) {
		Bukkit.getServer().log("explosion at " + l + " power " + power + (breakBlocks ? " breaking blocks" : ""));
		if (breakBlocks)
			for (Block b : blocks.values())
				if (b.getLocation().distance(l) <= power) b.setType(Material.AIR);
		return true;
	}
}
