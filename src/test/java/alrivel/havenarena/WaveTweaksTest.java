/*
 * Checks HavenArena's changes to MobArena waves: the size of special waves, glowing last monsters,
 * messages about monsters left, reviving the dead when a wave ends, clearing monster enchantments,
 * the boss's invulnerability ticks and tag, and moving players when the arena advances. Each test
 * drives the arena through server commands and reads the arena's monster list or its players.
 */
package alrivel.havenarena;

import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.junit.jupiter.api.Test;

class WaveTweaksTest extends ServerTest {

	int monsters() {
		return arena().getMonsterManager().getMonsters().size();
	}

	@Test
	void specialWaveAmountFollowsTheFormula() {
		run("join default alice Knight", "start default", "wave default 5 SPECIAL 10");
		// Wave 5 with amount 10 spawns 15 under the special multiplier.
		assertEquals(15, monsters());
		set("config.yml", "special-multiplier.enabled", false);
		run("wave default 6 SPECIAL 10");
		// The 15 from wave 5 are still in the list, so a total of 25 means wave 6 added its plain
		// 10.
		assertEquals(25, monsters());
	}

	@Test
	void theLastFewMonstersGlow() {
		// kill default removes one monster, as the counts in mobsLeftInChatOrActionBar show, so 7
		// remain here and every one of them glows.
		run("join default alice Knight", "start default", "wave default 1 DEFAULT 8", "kill default");
		assertTrue(arena().getMonsterManager().getMonsters().stream().allMatch(LivingEntity::isGlowing));
	}

	@Test
	void mobsLeftInChatOrActionBar() {
		run("join default alice Knight", "start default", "wave default 1 DEFAULT 12", "kill default");
		// At 11 left nothing is said, and the message first appears at 10.
		assertFalse(seen("alice").stream().anyMatch(l -> l.contains("Monsters left")));
		run("kill default");
		assertTrue(seen("alice").contains("chat: §a[MobArena] §e10 Monsters left."));
		set("config.yml", "mobs-left-actionbar", true);
		// With mobs-left-actionbar on, the count of 9 moves from chat to the action bar.
		run("kill default");
		assertTrue(seen("alice").contains("action_bar: §e9 Monsters left."));
	}

	@Test
	void theDeadComeBackWhenTheWaveEnds() {
		set("config.yml", "revive-players", true);
		run("join default alice Knight", "join default bob Archer", "start default", "wave default 1 DEFAULT 1", "die bob");
		// Bob comes back where alice stands, which is why she is moved to x 3 before the wave is
		// killed off.
		player("alice").teleport(new Location(server.getWorld("world"), 3, 64, 3));
		run("kill default");
		assertTrue(arena().getPlayersInArena().contains(player("bob")));
		// He comes back with his Archer class.
		assertEquals("Archer", arena().getArenaPlayer(player("bob")).getArenaClass().getConfigName());
		assertEquals(3, player("bob").getLocation().getX());
	}

	@Test
	void enchantmentsAreClearedAfterANewWave() {
		set("config.yml", "clear-enchants", true);
		// Ten ticks after the wave starts, the monster's weapon still has its enchantments, and
		// the eleventh tick clears them.
		run("join default alice Knight", "start default", "wave default 1 DEFAULT 2", "tick 10");
		assertTrue(monster(0).getEquipment().getItemInMainHand().getItemMeta().hasEnchants());
		run("tick 1");
		assertFalse(monster(0).getEquipment().getItemInMainHand().getItemMeta().hasEnchants());
	}

	LivingEntity monster(int i) {
		// Returns the i-th monster in the order the arena's monster list gives.
		return arena().getMonsterManager().getMonsters().stream().skip(i).findFirst().get();
	}

	@Test
	void aHitBossGetsTheIFramesOfTheFormulaAndTheBossTag() throws Exception {
		bossWave();
		run("hit default");
		// With two players, the formula gives 14, which is set as both the current and the maximum
		// no-damage ticks.
		assertEquals(14, boss().getNoDamageTicks());
		assertEquals(14, boss().getMaximumNoDamageTicks());
		assertTrue(boss().toString().contains("havenarena:boss=true"));
		// The boss gets the havenarena:boss tag in its data, and the hit does not make it glow.
		assertFalse(boss().isGlowing());
		LivingEntity elsewhere = (LivingEntity) server.getWorld("world").spawnEntity(new Location(server.getWorld("world"), 50, 64, 0), EntityType.ZOMBIE);
		// A zombie outside the arena that alice hits gets neither the ticks nor the tag.
		server.getPluginManager().callEvent(new EntityDamageByEntityEvent(player("alice"), elsewhere));
		assertEquals(0, elsewhere.getNoDamageTicks());
		assertFalse(elsewhere.toString().contains("havenarena:boss"));
	}

	@Test
	void iFramesAreClamped() throws Exception {
		set("config.yml", "boss-iframes.formula", "(%players% - 5) * 2");
		// With one player, the formula gives (1 - 5) * 2 = -8, which is clamped up to 5.
		run("join default alice Knight", "start default", "wave default 1 BOSS 1 boss1", "hit default");
		assertEquals(5, boss().getNoDamageTicks());
	}

	@Test
	void advancingMovesPlayersAndSpectatorsByTheOffset() {
		set("config.yml", "advancements.default", java.util.List.of("2,10,0,5", "3,10,0,5"));
		run("join default alice Knight", "join default bob Archer", "start default", "die bob", "wave default 2 DEFAULT 1", "wave default 3 DEFAULT 1");
		// After waves 2 and 3, alice stands at (10, 64, 5), and dead bob is moved too, at y 80.
		assertEquals("world(10.00, 64.00, 5.00, yaw 0)", player("alice").getLocation().toString());
		assertEquals("world(10.00, 80.00, 5.00, yaw 0)", player("bob").getLocation().toString());
		// Bob, though dead, also gets the advancing message from lang.yml.
		assertTrue(seen("bob").contains("chat: §a[MobArena] Teleported to a new part of the arena!"));
	}
}
