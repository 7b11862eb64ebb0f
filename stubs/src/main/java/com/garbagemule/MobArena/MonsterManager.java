// Stand-in for MobArena's MonsterManager: the arena's living monsters.
package com.garbagemule.MobArena;

import java.util.*;

import org.bukkit.entity.LivingEntity;

public class MonsterManager {
	public final Set<LivingEntity> monsters = new LinkedHashSet<>();

	public Set<LivingEntity> getMonsters() { return monsters; }
}
