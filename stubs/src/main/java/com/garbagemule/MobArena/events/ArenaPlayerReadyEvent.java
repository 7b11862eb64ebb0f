// Stand-in for MobArena's ArenaPlayerReadyEvent.
package com.garbagemule.MobArena.events;

import org.bukkit.entity.Player;

import com.garbagemule.MobArena.framework.Arena;

public class ArenaPlayerReadyEvent extends ArenaEvent {
	public ArenaPlayerReadyEvent(Player player, Arena arena) { super(player, arena); }
}
