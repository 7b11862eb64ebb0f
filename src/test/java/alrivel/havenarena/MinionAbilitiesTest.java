/*
 * Checks the minion abilities: spawning minions next to the boss, sacrificing them to heal it, and
 * blowing them up to hurt nearby players. Minions are read from the arena's monster list without
 * the boss, as their type and name.
 */
package alrivel.havenarena;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.bukkit.entity.Player;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

//Minions spawn within 1 of the boss, at (4,64,0)
class MinionAbilitiesTest extends ServerTest {

	/**
	 * Overrides ServerTest's start(), so each test begins in a boss wave.
	 */
	@BeforeEach
	void start() throws Exception { bossWave(); }

	//The arena's monsters other than the boss
	List<String> minions() {
		return arena().getMonsterManager().getMonsters().stream().filter(m -> m != boss()).map(m -> m.getType() + " " + m.getName()).toList();
	}

	@Test
	void minionsSpawnNamedAfterTheBossOfItsCustomType() {
		set("abilities.yml", "abilities.custom.minions.custom", List.of("Grim Reaper:ZOMBIE"));
		// Maps the boss name Grim Reaper to ZOMBIE, so its minions spawn as zombies named after
		// it. With no amount set, four of them spawn.
		use("Minions");
		assertEquals(java.util.Collections.nCopies(4, "ZOMBIE Grim Reaper's Minion"), minions());
		// Every entity that is not a player, the boss included, must be within 1 block of the
		// boss.
		assertTrue(entities().stream().allMatch(e -> e.getLocation().distance(boss().getLocation()) <= 1 || e instanceof Player));
	}

	@Test
	void minionsSacrificeHealsTheBossForEach() {
		boss().setHealth(50);
		use("Minions");
		use("Minions Sacrifice");
		assertEquals(List.of(), minions());
		// The boss goes from 50 to 66 health with the four default minions, so each sacrificed
		// minion heals 4.
		assertEquals(66, boss().getHealth());
	}

	@Test
	void minionsExplodeHurtsThoseWithinItsRadius() {
		set("abilities.yml", "abilities.custom.minions.amount", 1);
		// With the amount set to 1, alice stands on the boss and its minion at x 4, and bob stays
		// at x 0.
		move("alice", 4);
		use("Minions");
		use("Minions Explode");
		// Alice, next to the blast, drops to 10 health. Bob, 4 away, keeps 20.
		assertEquals(List.of(10.0, 20.0), both(p -> p.getHealth()));
		assertEquals(List.of(), minions());
	}
}
