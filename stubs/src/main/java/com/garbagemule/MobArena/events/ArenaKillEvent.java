// Stand-in for MobArena's ArenaKillEvent: a monster of the arena died.
package com.garbagemule.MobArena.events;

import com.garbagemule.MobArena.framework.Arena;

public class ArenaKillEvent extends ArenaEvent {
	public ArenaKillEvent(Arena arena) { super(null, arena); }
}
