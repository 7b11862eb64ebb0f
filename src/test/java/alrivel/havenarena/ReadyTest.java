/*
 * Checks readying up. A class permission can block a player from readying, the action bar counts
 * or names the players who are not ready, and a gold block can serve as a custom ready button that
 * toggles ready without using the item in hand. Leaving players let the rest start, and the last
 * player to leave ends the arena.
 */
package alrivel.havenarena;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ReadyTest extends ServerTest {
	/**
	 * Turns on the custom ready block and requires the arena.archer permission for the Archer
	 * class.
	 */
	static final String READY_BLOCK = "custom-ready-block:\n  enabled: true\nclass-permissions:\n  Archer: arena.archer\n";

	@Test
	void classPermissionGuardsTheReadySign() {
		set("config.yml", "class-permissions.Knight", "arena.knight");
		// With Knight needing arena.knight, alice stays in the lobby until she is given that
		// permission.
		run("join default alice Knight", "ready alice");
		assertTrue(seen("alice").contains("chat: §a[MobArena] §cYou cannot use this class!"));
		assertTrue(arena().getPlayersInLobby().contains(player("alice")));
		run("perm alice arena.knight", "ready alice");
		assertTrue(arena().getPlayersInArena().contains(player("alice")));
	}

	@Test
	void readyMissingCountsThenNamesTheLast() {
		run("join default alice Knight", "join default bob Knight", "join default carol Archer", "ready alice");
		// Once alice is ready, the two players still waiting are counted.
		assertTrue(seen("carol").contains("action_bar: §c2 players aren't ready."));
		run("ready bob");
		// When only one player is left, the message names carol.
		assertTrue(seen("alice").contains("action_bar: §ccarol isn't ready."));
	}

	@Test
	void customReadyBlockTogglesReadyAndReadiesAllAtMobArena() throws Exception {
		start(READY_BLOCK);
		// Alice is holding BREAD when she clicks, and the click must not use it.
		run("join default alice Knight", "join default bob Archer", "give alice BREAD", "click alice GOLD_BLOCK");
		assertTrue(seen("alice").contains("chat: §a[MobArena] §aYou have been flagged as ready!"));
		// Once alice is ready, bob is the last one not ready, so he is named.
		assertTrue(seen("bob").contains("action_bar: §cbob isn't ready."));
		assertFalse(server.log.contains("alice uses BREAD"));
		// Alice's two clicks turn her unready and then ready again. Bob's click is refused because
		// he lacks arena.archer.
		run("click alice GOLD_BLOCK", "click alice GOLD_BLOCK", "click bob GOLD_BLOCK");
		assertTrue(seen("alice").contains("chat: §a[MobArena] §eYou have been flagged as unready!"));
		assertTrue(seen("bob").contains("chat: §a[MobArena] §cYou cannot use this class!"));
		run("perm bob arena.archer", "click bob GOLD_BLOCK");
		// Once bob is ready too, both players enter the arena.
		assertEquals(2, arena().getPlayersInArena().size());
	}

	@Test
	void customReadyBlockAsksForAClassFirst() throws Exception {
		start(READY_BLOCK);
		run("join default alice", "click alice GOLD_BLOCK");
		assertTrue(seen("alice").contains("chat: §a[MobArena] §cYou must first pick a class!"));
	}

	@Test
	void theLastUnreadyLeaverLetsMobArenaStartAndTheLastLeaverEndsTheInstance() throws Exception {
		start(READY_BLOCK);
		// Carol leaves while unready, so only ready players remain and the arena starts with two.
		run("join default alice Knight", "join default bob Knight", "join default carol Knight", "click alice GOLD_BLOCK", "click bob GOLD_BLOCK", "leave carol");
		assertEquals(2, arena().getPlayersInArena().size());
		run("leave alice", "leave bob");
		// After both players leave, active arenas drops to 0.
		assertEquals("0", papi("alice", "%havenarena_active_arenas%"));
	}
}
