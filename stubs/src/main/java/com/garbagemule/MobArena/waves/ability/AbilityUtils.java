// Stand-in for MobArena's AbilityUtils: a boss's target, and the players near it or far from it.
package com.garbagemule.MobArena.waves.ability;

import java.util.*;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

import com.garbagemule.MobArena.framework.Arena;

public class AbilityUtils {
	public static Random random = new Random();

	// A random player in the arena, or else the boss's own target while it is in the arena
	public static LivingEntity getTarget(Arena arena, LivingEntity entity, boolean random) {
		List<Player> players = new ArrayList<>(arena.getPlayersInArena());
		if (random) return players.isEmpty() ? null : players.get(AbilityUtils.random.nextInt(players.size()));
		return players.contains(entity.target) ? entity.target : null;
	}

	public static List<Player> getNearbyPlayers(Arena arena, Entity boss, int radius) {
		return arena.getPlayersInArena().stream().filter(p -> p.getLocation().distanceSquared(boss.getLocation()) <= radius * radius).toList();
	}

	public static List<Player> getDistantPlayers(Arena arena, Entity boss, int radius) {
		return arena.getPlayersInArena().stream().filter(p -> p.getLocation().distanceSquared(boss.getLocation()) > radius * radius).toList();
	}
}
