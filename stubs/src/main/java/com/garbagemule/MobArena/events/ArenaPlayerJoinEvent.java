// Stand-in for MobArena's ArenaPlayerJoinEvent.
package com.garbagemule.MobArena.events;

import org.bukkit.entity.Player;

import com.garbagemule.MobArena.framework.Arena;

public class ArenaPlayerJoinEvent extends ArenaEvent {
	public ArenaPlayerJoinEvent(Player player, Arena arena) { super(player, arena); }
}
