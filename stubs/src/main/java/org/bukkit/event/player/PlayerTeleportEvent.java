// Stand-in for Spigot's PlayerTeleportEvent: only its causes.
package org.bukkit.event.player;

public class PlayerTeleportEvent {
	public enum TeleportCause { PLUGIN }
}
