/*
 * Checks HavenArena's PlaceholderAPI values for the default arena while it runs, while it is idle
 * and while MobArena has it disabled. All seven placeholders are resolved for alice at once.
 */
package alrivel.havenarena;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class PlaceholdersTest extends ServerTest {
	/**
	 * The values are joined by | in the order status, players, alive, progress, final wave, wave
	 * and active arenas.
	 */
	static final String ALL = "%havenarena_status_default%|%havenarena_players_default%|%havenarena_alive_default%|%havenarena_progress_default%|%havenarena_finalwave_default%|%havenarena_wave_default%|%havenarena_active_arenas%";

	@Test
	void placeholdersOfAnActiveArena() {
		run("join default alice Knight", "join default bob Archer", "start default", "wave default 3 DEFAULT 1", "die bob");
		// Bob's death leaves 1 of 2 players alive during wave 3.
		assertEquals("§eIn Progress|§f2 players|§f1 / 2 players alive|§fWave 3 / 10|10|3|1", papi("alice", ALL));
	}

	@Test
	void placeholdersOfAnInactiveOrDisabledArena() {
		server.addPlayer("alice");
		// While the arena is idle, players, alive and progress are empty, but the final wave of 10
		// still shows.
		assertEquals("§aReady||||10|0|0", papi("alice", ALL));
		set("placeholders.yml", "progress.hide-inactive", false);
		// With hide-inactive false, progress shows Wave 0 / 10 even though the arena is idle, and
		// status turns to Disabled.
		config("MobArena", "config.yml").Set("arenas.default.settings.enabled", false);
		assertEquals("§cDisabled|||§fWave 0 / 10|10|0|0", papi("alice", ALL));
	}
}
