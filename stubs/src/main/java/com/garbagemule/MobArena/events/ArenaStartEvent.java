// Stand-in for MobArena's ArenaStartEvent.
package com.garbagemule.MobArena.events;

import com.garbagemule.MobArena.framework.Arena;

public class ArenaStartEvent extends ArenaEvent {
	public ArenaStartEvent(Arena arena) { super(null, arena); }
}
