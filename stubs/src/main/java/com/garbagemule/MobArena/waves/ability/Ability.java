// Stand-in for MobArena's Ability: what a boss can do.
package com.garbagemule.MobArena.waves.ability;

import com.garbagemule.MobArena.framework.Arena;
import com.garbagemule.MobArena.waves.MABoss;

public interface Ability {
	void execute(Arena arena, MABoss boss);
}
