// Stand-in for MobArena's ArenaPlayerLeaveEvent.
package com.garbagemule.MobArena.events;

import org.bukkit.entity.Player;

import com.garbagemule.MobArena.framework.Arena;

public class ArenaPlayerLeaveEvent extends ArenaEvent {
	public ArenaPlayerLeaveEvent(Player player, Arena arena) { super(player, arena); }
}
