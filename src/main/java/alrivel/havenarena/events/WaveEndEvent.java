/*
 * Bukkit event carrying only the arena whose wave ended, with the static HandlerList kept for the
 * event type.
 */
package alrivel.havenarena.events;

import com.garbagemule.MobArena.framework.Arena;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class WaveEndEvent extends Event {
	private static final HandlerList HANDLERS = new HandlerList();
	private final Arena arena;

	public WaveEndEvent(Arena arena) {
		this.arena = arena;
	}

	public Arena getArena() {
		return arena;
	}

	@Override
	public HandlerList getHandlers() {
		return HANDLERS;
	}
}
