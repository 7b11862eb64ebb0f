// Stand-in for Spigot's Event.
package org.bukkit.event;

public abstract class Event {
	public abstract HandlerList getHandlers();

	public enum Result { DENY, DEFAULT, ALLOW }
}
