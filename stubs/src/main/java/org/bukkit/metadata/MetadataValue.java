// Stand-in for Spigot's MetadataValue.
package org.bukkit.metadata;

public interface MetadataValue {}
