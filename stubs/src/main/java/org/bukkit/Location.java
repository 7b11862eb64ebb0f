// Stand-in for Spigot's Location: a point with a facing in a world, and its maths.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.util.Vector;

public class Location implements Cloneable {
	World world;
	double x, y, z;
	float yaw, pitch;

	public Location(World world, double x, double y, double z) { this(world, x, y, z, 0, 0); }

	public Location(World world, double x, double y, double z, float yaw, float pitch) {
		this.world = world; this.x = x; this.y = y; this.z = z; this.yaw = yaw; this.pitch = pitch;
	}

	public World getWorld() { return world; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public float getYaw() { return yaw; }
	public void setYaw(float yaw) { this.yaw = yaw; }
	public int getBlockX() { return (int) Math.floor(x); }
	public int getBlockY() { return (int) Math.floor(y); }
	public int getBlockZ() { return (int) Math.floor(z); }
	public Block getBlock() { return world.getBlockAt(this); }

	public Location add(double x, double y, double z) { this.x += x; this.y += y; this.z += z; return this; }
	public Location add(Vector v) { return add(v.getX(), v.getY(), v.getZ()); }
	public Vector toVector() { return new Vector(x, y, z); }
	/**
	 * Worlds are not compared here, while Spigot's Location throws IllegalArgumentException for a
	 * null location or one in another world.
	 */
	public double distanceSquared(Location o) { return toVector().subtract(o.toVector()).lengthSquared(); }
	public double distance(Location o) { return Math.sqrt(distanceSquared(o)); }

	@Override
	public Location clone() {
		try { return (Location) super.clone(); } catch (CloneNotSupportedException e) { throw new Error(e); }
	}

	@Override
	public String toString() {
		return String.format("%s(%.2f, %.2f, %.2f, yaw %.0f)", world.getName(), x, y, z, yaw);
	}
}
