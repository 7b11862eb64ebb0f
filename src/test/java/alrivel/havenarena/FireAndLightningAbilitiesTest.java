/*
 * Checks the boss's fire and lightning abilities in a boss wave. Lightning is read from the
 * world's LightningStrike entities by their x, and fire is read from each player's fire ticks.
 * Players are placed by x, with the boss at x 4.
 */
package alrivel.havenarena;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.LightningStrike;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

//Alice, the boss's target, and Bob start 4 west of the boss at (4,64,0)
class FireAndLightningAbilitiesTest extends ServerTest {

	/**
	 * This overrides ServerTest's start(), so each test begins in a boss wave instead of a bare
	 * start.
	 */
	@BeforeEach
	void start() throws Exception { bossWave(); }

	//Where lightning struck, along x
	List<Double> strikes() {
		return entities().stream().filter(e -> e instanceof LightningStrike).map(e -> e.getLocation().getX()).toList();
	}

	@Test
	void chainLightningJumpsToTheNextPlayerWithinItsRadiusAfterItsTicks() {
		// Puts bob at x 3, which is 3 from alice at x 0 and within the chain's radius.
		move("bob", 3);
		use("Chain Lightning", "tick 19");
		assertEquals(List.of(0.0), strikes());
		// At tick 19 only alice has been struck. After 21 more ticks the chain has jumped to bob
		// at x 3.
		run("tick 21");
		assertEquals(List.of(0.0, 3.0), strikes());
	}

	@Test
	void fireAuraSetsThoseWithinItsRadiusOnFire() {
		// Bob at x 10 is 6 from the boss and outside the aura. Alice, 4 away, is inside it.
		move("bob", 10);
		use("Fire Aura");
		assertEquals(List.of(20, 0), both(p -> p.getFireTicks()));
	}

	@Test
	void lightningAuraStrikesThoseWithinItsRadius() {
		move("bob", 10);
		use("Lightning Aura");
		assertEquals(List.of(0.0), strikes());
	}

	//The fuse (60) burns one, then its blast sets those around on fire (40, one tick gone)
	@Test
	void livingBombGoesOffWhenItsFuseEnds() {
		use("Living Bomb", "tick 60");
		assertEquals(List.of(0.0), strikes());
		// Bob shares alice's spot at x 0, so the blast reaches both of them.
		assertEquals(List.of(39, 39), both(p -> p.getFireTicks()));
	}

	@Test
	void obsidianBombExplodesWhenItsFuseEnds() {
		use("Obsidian Bomb", "tick 59");
		// The obsidian block sits at x 5, one east of the boss, until the 60th tick sets it off.
		assertEquals(Material.OBSIDIAN, server.getWorld("world").getBlockAt(5, 64, 0).getType());
		run("tick 1");
		assertEquals(Material.AIR, server.getWorld("world").getBlockAt(5, 64, 0).getType());
		assertTrue(server.log.contains("explosion at world(5.00, 64.00, 0.00, yaw 0) power 3.0"));
	}
}
