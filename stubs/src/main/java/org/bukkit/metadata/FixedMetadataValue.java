// Stand-in for Spigot's FixedMetadataValue: a plug-in's fixed value.
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public record FixedMetadataValue(Plugin plugin, Object value) implements MetadataValue {}
