// Stand-in for Spigot's PersistentDataType: the types HavenArena stores.
package org.bukkit.persistence;

public interface PersistentDataType<P, C> {
	PersistentDataType<Byte, Boolean> BOOLEAN = new PersistentDataType<>() {};
}
