// Stand-in for MobArena's ArenaPlayerDeathEvent.
package com.garbagemule.MobArena.events;

import org.bukkit.entity.Player;

import com.garbagemule.MobArena.framework.Arena;

public class ArenaPlayerDeathEvent extends ArenaEvent {
	public ArenaPlayerDeathEvent(Player player, Arena arena) { super(player, arena); }
}
