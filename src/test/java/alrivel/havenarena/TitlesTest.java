/*
 * Checks the titles and sounds HavenArena sends on start, on new, boss and swarm waves, on deaths,
 * at the end and on completion, each turned off by its own titles key. It also checks the heal
 * that comes with a wave title and that the arena ends after its final wave.
 */
package alrivel.havenarena;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

class TitlesTest extends ServerTest {
	/**
	 * The start title that alice sees once she readies.
	 */
	static final String START = "title: §eLet the slaugther begin! | §fGood luck (10, 40, 20)";

	@Test
	void startTitleWithItsSoundUnlessTurnedOff() throws Exception {
		run("join default alice Knight", "ready alice");
		// On ready, alice sees exactly the start title, its sound and an empty action bar, in that
		// order.
		assertEquals(List.of(START, "sound: BLOCK_NOTE_BLOCK_BELL 1.0 1.0", "action_bar: §f"), seen("alice"));
		// Restarts with titles.onStart false, and the same steps then show alice nothing, not even
		// the sound.
		start("titles:\n  onStart: false\n");
		run("join default alice Knight", "ready alice");
		assertEquals(List.of(), seen("alice"));
	}

	@Test
	void waveTitleComesAfterTheDelayAndHeals() {
		set("config.yml", "titles-timing.onNewWave.delay", 5);
		set("config.yml", "heal.wave", true);
		// The wave title is due 5 ticks after wave 3, so it has not come after 4 ticks.
		run("join default alice Knight", "ready alice", "wave default 3 DEFAULT 2", "tick 4");
		// The damage comes before the title so that the heal that comes with it can be seen.
		player("alice").damage(5);
		assertFalse(seen("alice").contains("title: §eWave §c3 |  (10, 40, 20)"));
		run("tick 1");
		assertTrue(seen("alice").contains("title: §eWave §c3 |  (10, 40, 20)"));
		assertEquals(20, player("alice").getHealth());
	}

	@Test
	void bossTitleNamesTheBossAndSwarmTitleHasItsToggle() {
		set("config.yml", "titles.onSwarm", false);
		// Each wave gets one tick so its title can appear, and the swarm title is turned off.
		run("join default alice Knight", "ready alice", "wave default 1 BOSS 1 boss1", "tick 1", "wave default 2 SWARM 1", "tick 1");
		assertTrue(seen("alice").contains("title: §eBoss | §cGrim Reaper (10, 40, 20)"));
		assertFalse(seen("alice").stream().anyMatch(l -> l.contains("Swarm")));
	}

	@Test
	void soundsFollowTheirLangKeys() {
		set("lang.yml", "on-start-sound", "");
		set("lang.yml", "on-wave-sound", "ENTITY_PLAYER_LEVELUP");
		// An empty on-start-sound plays nothing, so the only sound left is the one set for the
		// wave.
		run("join default alice Knight", "ready alice", "wave default 1 DEFAULT 1", "tick 1");
		assertEquals(List.of("sound: ENTITY_PLAYER_LEVELUP 1.0 1.0"), seen("alice").stream().filter(l -> l.startsWith("sound")).toList());
	}

	@Test
	void deathTitleColoursTheClassAndTheLastDeathEndsTheArena() {
		set("lang.yml", "class-colors.Knight", "&9");
		// Sets the Knight colour to &9, which the death title shows as §9 before the class name.
		run("join default alice Knight", "join default bob Archer", "start default", "die alice");
		assertTrue(seen("bob").contains("title: §ealice §cdied! | §f§9Knight (10, 40, 20)"));
		run("die bob");
		// Bob's death leaves no one alive, so the end title shows and the arena is no longer
		// active.
		assertTrue(seen("bob").contains("title: §cBetter luck next time. |  (10, 40, 20)"));
		assertEquals("0", papi("bob", "%havenarena_active_arenas%"));
		set("config.yml", "titles.onPlayerDeath", false);
		// With death titles off, the last death still ends the arena.
		run("join default carol Knight", "start default", "die carol");
		assertEquals("0", papi("carol", "%havenarena_active_arenas%"));
	}

	@Test
	void endTitleHasItsToggle() {
		set("config.yml", "titles.onEnd", false);
		run("join default alice Knight", "start default", "die alice");
		assertFalse(seen("alice").stream().anyMatch(l -> l.contains("Better luck")));
	}

	@Test
	void aWavePastTheFinalOneCompletesTheArena() throws Exception {
		run("join default alice Knight", "start default", "wave default 11 DEFAULT 1");
		// Wave 11 is past the final wave of 10, so the arena completes and stops being active.
		assertTrue(seen("alice").contains("title: §aVictory! |  (10, 40, 20)"));
		assertEquals("0", papi("alice", "%havenarena_active_arenas%"));
		set("config.yml", "titles.onComplete", false);
		// With onComplete off, bob sees no victory title.
		run("join default bob Archer", "start default", "wave default 11 DEFAULT 1");
		assertFalse(seen("bob").stream().anyMatch(l -> l.contains("Victory")));
		//With no final wave (0), the arena goes on
		config("MobArena", "config.yml").Set("arenas.default.settings.final-wave", 0);
		// Starts the server again on the same folder without clearing it, so MobArena keeps
		// final-wave 0.
		server = org.bukkit.craftbukkit.Main.start(FOLDER, List.of(new java.io.File("target/classes")));
		run("join default alice Knight", "start default", "wave default 1 DEFAULT 1");
		assertEquals("1", papi("alice", "%havenarena_active_arenas%"));
	}
}
