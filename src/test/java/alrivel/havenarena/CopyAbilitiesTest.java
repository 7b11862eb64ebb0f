/*
 * Checks that HavenArena copies boss ability class files into MobArena's abilities folder only
 * when boss-abilities.enabled is true, leaving out any ability set to false. MobArena then runs a
 * copied ability by its display name or by its lowercase alias.
 */
package alrivel.havenarena;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.junit.jupiter.api.Test;

class CopyAbilitiesTest extends ServerTest {
	final File abilities = new File(FOLDER, "plugins/MobArena/abilities");

	@Test
	void nothingIsCopiedByDefault() {
		assertFalse(abilities.exists());
		run("join default alice Knight", "start default", "wave default 1 BOSS 1 boss1", "ability default knockupall");
		// Nothing was copied, so the last log line is MobArena refusing the alias.
		assertTrue(server.log.get(server.log.size() - 1).contains("MobArena knows no ability knockupall"));
	}

	@Test
	void theEnabledAbilitiesAreCopiedAndFoundByNameOrAlias() throws Exception {
		start("boss-abilities:\n  enabled: true\n  KnockupAll: false\n");
		// With KnockupAll left out, 29 files are in the folder.
		assertEquals(29, abilities.list().length);
		assertFalse(new File(abilities, "KnockupAll.class").exists());
		assertTrue(server.log.contains("[HavenArena] Success: /abilities/PotionRainLingering.class"));
		run("join default alice Knight", "start default", "wave default 1 BOSS 1 boss1", "ability default Arrow Rain", "ability default fetchtarget");
		// Arrow Rain drops a 7 by 7 grid of 49 arrows, and fetchtarget fires no arrows, so the
		// count stays at 49.
		assertEquals(49, entities().stream().filter(e -> e.getType().name().equals("ARROW")).count());
	}
}
