/*
 * Checks the projectile abilities by reading every arrow and thrown potion in the world as its
 * velocity, with a potion's item first. Rains fall straight down at 0.3, and barrages fly west at
 * speed 1 toward players standing west of the boss.
 */
package alrivel.havenarena;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import static java.util.Collections.nCopies;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.ThrownPotion;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

//Barrages shoot count (5) arrows each, every delay (2) ticks, at speed (1) toward players west of the boss
class ProjectileAbilitiesTest extends ServerTest {

	/**
	 * Overrides ServerTest's start(), so each test begins in a boss wave.
	 */
	@BeforeEach
	void start() throws Exception { bossWave(); }

	//The velocity of each arrow, or the item and velocity of each thrown potion
	List<String> flying() {
		return entities().stream().filter(e -> e instanceof Arrow || e instanceof ThrownPotion)
				.map(e -> (e instanceof ThrownPotion p ? p.getItem() + " " : "") + e.getVelocity()).toList();
	}

	@Test
	void arrowRainDropsASizeBySizeGrid() {
		use("Arrow Rain");
		// The grid is 7 by 7, so 49 arrows fall.
		assertEquals(nCopies(49, "(0.00, -0.30, 0.00)"), flying());
	}

	@Test
	void barrageAllShootsAtEveryone() {
		use("Barrage All", "tick 8");
		// Shots at ticks 0, 2, 4, 6 and 8 give each of the two players five arrows, ten in all.
		assertEquals(nCopies(10, "(-1.00, 0.00, 0.00)"), flying());
	}

	@Test
	void barrageNearbyShootsAtThoseWithinItsRadius() {
		move("bob", 2);
		use("Barrage Nearby", "tick 8");
		// Only bob, 2 from the boss, is within the radius. Alice, 4 away, gets no arrows.
		assertEquals(nCopies(5, "(-1.00, 0.00, 0.00)"), flying());
	}

	@Test
	void barrageRandomShootsAtOne() {
		use("Barrage Random", "tick 8");
		assertEquals(nCopies(5, "(-1.00, 0.00, 0.00)"), flying());
	}

	@Test
	void barrageTargetShootsAtTheTarget() {
		use("Barrage Target", "tick 7");
		// Seven ticks allow shots only at ticks 0, 2, 4 and 6, which makes four arrows.
		assertEquals(nCopies(4, "(-1.00, 0.00, 0.00)"), flying());
	}

	@Test
	void potionRainDropsSplashPotionsOfItsEffect() {
		use("Potion Rain");
		// The grid is 5 by 5, so 25 splash potions of poison fall, at amplifier 0 for 60 ticks.
		assertEquals(nCopies(25, "SPLASH_POTION[POISON 0 for 60t] (0.00, -0.30, 0.00)"), flying());
	}

	@Test
	void potionRainLingeringDropsLingeringPotionsOfItsLevel() {
		set("abilities.yml", "abilities.custom.potion-rain-lingering.level", 3);
		// Level 3 shows up as amplifier 2, one lower than the level.
		use("Potion Rain Lingering");
		assertEquals(nCopies(25, "LINGERING_POTION[POISON 2 for 60t] (0.00, -0.30, 0.00)"), flying());
	}
}
