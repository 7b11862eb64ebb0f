// Stand-in: the shared part of MobArena's events here (an arena, a player for player events, cancelling).
package com.garbagemule.MobArena.events;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

import com.garbagemule.MobArena.framework.Arena;

public abstract class ArenaEvent extends Event implements Cancellable {
	static final HandlerList handlers = new HandlerList();
	final Arena arena;
	final Player player;
	boolean cancelled;

	ArenaEvent(Player player, Arena arena) { this.player = player; this.arena = arena; }

	public Arena getArena() { return arena; }
	public Player getPlayer() { return player; }
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancel) { cancelled = cancel; }
	public HandlerList getHandlers() { return handlers; }
}
