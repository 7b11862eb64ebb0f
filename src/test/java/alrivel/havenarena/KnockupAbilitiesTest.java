/*
 * Checks that each knockup ability sets the upward velocity of the right players.
 */
package alrivel.havenarena;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

//Knockups launch players straight up with their power (default 1.2)
class KnockupAbilitiesTest extends ServerTest {

	/**
	 * Overrides ServerTest's start(), so every test runs in a boss wave.
	 */
	@BeforeEach
	void start() throws Exception { bossWave(); }

	/**
	 * Reads alice's and then bob's vertical velocity, cast to float so that it compares exactly
	 * with 1.2f.
	 */
	List<Float> up() { return both(p -> (float) p.getVelocity().getY()); }

	@Test
	void knockupAllLaunchesEveryone() {
		use("Knockup All");
		assertEquals(List.of(1.2f, 1.2f), up());
	}

	@Test
	void knockupNearbyLaunchesThoseWithinItsRadius() {
		move("bob", 10); //6 from the boss, radius 5
		use("Knockup Nearby");
		assertEquals(List.of(1.2f, 0f), up());
	}

	@Test
	void knockupRandomLaunchesOne() {
		use("Knockup Random");
		// Either player may be picked, so the check is on the sum: one player has 1.2 and the
		// other has 0.
		assertEquals(1.2f, up().get(0) + up().get(1));
	}

	@Test
	void knockupTargetLaunchesTheTargetWithItsPower() {
		set("abilities.yml", "abilities.custom.knockup-target.power", 2.0);
		// Raising the power in abilities.yml to 2.0 gives alice, the target, an upward velocity of
		// 2. This shows that the power is read when the ability is used.
		use("Knockup Target");
		assertEquals(List.of(2f, 0f), up());
	}
}
