// Stand-in for MobArena's ArenaKillEvent: a monster of the arena died.
package com.garbagemule.MobArena.events;

import org.bukkit.entity.Entity;

import com.garbagemule.MobArena.framework.Arena;

public class ArenaKillEvent extends ArenaEvent {
	final Entity victim;

	public ArenaKillEvent(Arena arena, Entity victim) {
		super(null, arena);
		this.victim = victim;
	}

	public Entity getVictim() { return victim; }
}
