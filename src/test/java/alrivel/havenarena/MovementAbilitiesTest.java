/*
 * Checks the abilities that fetch, pull, turn, root or shuffle players. For alice and then bob,
 * they read the x position, the x velocity and whether the yaw has left 0.
 */
package alrivel.havenarena;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.IntStream;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

//Alice, the boss's target, and Bob start 4 west of the boss at (4,64,0)
class MovementAbilitiesTest extends ServerTest {

	/**
	 * Overrides ServerTest's start(), so each test begins in a boss wave.
	 */
	@BeforeEach
	void start() throws Exception { bossWave(); }

	List<Double> x() { return both(p -> p.getLocation().getX()); }
	List<Float> pull() { return both(p -> (float) p.getVelocity().getX()); }
	List<Boolean> turned() { return both(p -> p.getLocation().getYaw() != 0); }

	@Test
	void fetchTargetBringsTheTargetToTheBoss() {
		use("Fetch Target");
		// Alice, the target, is brought to the boss at x 4, and bob stays at x 0.
		assertEquals(List.of(4.0, 0.0), x());
	}

	@Test
	void fetchDistantBringsThoseBeyondItsRadius() {
		move("bob", 20);
		use("Fetch Distant");
		// Only bob, at x 20 and beyond the radius, is brought to x 4. Alice, 4 away, stays where
		// she is.
		assertEquals(List.of(0.0, 4.0), x());
	}

	@Test
	void fetchNearbyBringsThoseWithinItsRadius() {
		move("bob", 20);
		use("Fetch Nearby");
		// Alice, 4 away, is within the radius and comes to x 4. Bob at x 20 stays put.
		assertEquals(List.of(4.0, 20.0), x());
	}

	//A pull is 0.2 of the way to the boss
	@Test
	void pullDistantPullsThoseBeyondItsRadius() {
		move("bob", -10);
		use("Pull Distant");
		// Bob at x -10 is 14 west of the boss, so 0.2 of 14 gives him 2.8 eastward. Alice is
		// within the radius and gets nothing.
		assertEquals(List.of(0f, 2.8f), pull());
	}

	@Test
	void pullNearbyPullsThoseWithinItsRadius() {
		move("bob", 10);
		use("Pull Nearby");
		// Alice, 4 away, gets 0.2 of 4, which is 0.8. Bob at x 10 is 6 away and outside the
		// radius.
		assertEquals(List.of(0.8f, 0f), pull());
	}

	@Test
	void pullTargetPullsTheTarget() {
		use("Pull Target");
		assertEquals(List.of(0.8f, 0f), pull());
	}

	@Test
	void disorientDistantTurnsThoseBeyondItsRadius() {
		move("bob", 20);
		use("Disorient Distant");
		assertEquals(List.of(false, true), turned());
	}

	@Test
	void disorientNearbyTurnsThoseWithinItsRadius() {
		move("bob", 20);
		use("Disorient Nearby");
		assertEquals(List.of(true, false), turned());
	}

	@Test
	void disorientTargetTurnsTheTarget() {
		use("Disorient Target");
		assertEquals(List.of(true, false), turned());
	}

	@Test
	void rootTargetSlowsTheTargetAtItsAmplifierForItsDuration() {
		use("Root Target");
		assertEquals("[SLOW 100 for 30t]", player("alice").getActivePotionEffects().toString());
	}

	@Test
	void shuffleHotbarShufflesTheTargetsHotbar() {
		// Fills slots 0 to 8 with nine different materials, so that a change in order can be seen.
		for(int i = 0; i < 9; i++) player("alice").getInventory().setItem(i, new ItemStack(Material.values()[i + 1]));
		List<ItemStack> before = hotbar();
		use("Shuffle Hotbar");
		assertNotEquals(before, hotbar());
		// The same items must still be on the hotbar after the shuffle, only in another order.
		assertTrue(hotbar().containsAll(before));
	}

	/**
	 * Reads alice's hotbar slots 0 to 8 in order.
	 */
	List<ItemStack> hotbar() { return IntStream.range(0, 9).mapToObj(player("alice").getInventory()::getItem).toList(); }
}
