/*
 * Checks the title and sound that players get when the boss uses an ability, and how config.yml
 * turns that title off for every ability or only for the abilities it names.
 */
package alrivel.havenarena;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

class BossAbilityTitleTest extends ServerTest {

	@Test
	void everyPlayerSeesTheAbilityNameWithItsSound() throws Exception {
		bossWave();
		run("ability default knockupall");
		// The ability's display name arrives as the subtitle after an empty title, with the bell
		// sound line next to it, and bob sees it as well as alice.
		assertTrue(seen("bob").containsAll(List.of("title:  | §cKnockup All (10, 40, 20)", "sound: BLOCK_NOTE_BLOCK_BELL 1.0 1.0")));
	}

	@Test
	void theTitleCanBeTurnedOffOrDisabledForAnAbility() throws Exception {
		bossWave();
		set("config.yml", "onBossAbility.disabled-for", List.of("Knockup All"));
		// disabled-for lists display names such as Knockup All, not the lowercase alias that the
		// command uses.
		run("ability default knockupall", "ability default fetchtarget");
		assertFalse(seen("alice").contains("title:  | §cKnockup All (10, 40, 20)"));
		assertTrue(seen("alice").contains("title:  | §cFetch Target (10, 40, 20)"));
		set("config.yml", "titles.onBossAbility", false);
		// With titles.onBossAbility false, no ability gets a title, so even Barrage All, which is
		// not in disabled-for, shows nothing.
		run("ability default barrageall");
		assertFalse(seen("alice").stream().anyMatch(l -> l.contains("Barrage All")));
	}
}
