// Stand-in for MobArena's MonsterManager: the arena's living monsters.
package com.garbagemule.MobArena;

import java.util.*;

import org.bukkit.entity.LivingEntity;

public class MonsterManager {
	public final Set<LivingEntity> monsters = new LinkedHashSet<>();

	// Monsters that died otherwise than by the console's kill leave the set, as MobArena's death listener does
	public Set<LivingEntity> getMonsters() {
		monsters.removeIf(LivingEntity::isDead);
		return monsters;
	}
}
