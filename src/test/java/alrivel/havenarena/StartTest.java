/*
 * Checks that the first start writes the defaults of config.yml, lang.yml, abilities.yml and
 * placeholders.yml, and that a single join counts the arena as active.
 */
package alrivel.havenarena;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class StartTest extends ServerTest {

	@Test
	void startWritesEveryDefaultAndAJoinMakesTheArenaActive() {
		assertEquals(40, config("HavenArena", "config.yml").GetInt("titles-timing.onBossAbility.stay"));
		assertTrue(config("HavenArena", "config.yml").GetBool("boss-abilities.PotionRainLingering"));
		assertEquals("Teleported to a new part of the arena!", config("HavenArena", "lang.yml").GetString("advancing"));
		assertEquals(5, config("HavenArena", "abilities.yml").GetInt("abilities.custom.knockup-nearby.radius"));
		assertEquals("&fWave %wave% / %max-wave%", config("HavenArena", "placeholders.yml").GetString("progress.text"));
		run("join default alice Knight", "papi alice %havenarena_active_arenas%");
		// The papi command logs the resolved value as the last log line.
		assertEquals("1", server.log.get(server.log.size() - 1));
	}
}
