import com.garbagemule.MobArena.framework.Arena;
import com.garbagemule.MobArena.waves.MABoss;
import com.garbagemule.MobArena.waves.ability.Ability;
import com.garbagemule.MobArena.waves.ability.AbilityInfo;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.potion.PotionType;
import org.bukkit.util.Vector;

import alrivel.havenarena.EventListener;
import alrivel.havenarena.Main;
import alrivel.havenarena.events.BossAbilityEvent;
import alrivel.valorlessutils.utils.Utils;

/**
 * Each cast summons a square grid of arrows above the boss that fly straight down.
 */
@AbilityInfo(name="Arrow Rain", aliases={"arrowrain"})
public class ArrowRain implements Ability
{
	private static int SIZE = 5;
	private static int ALTITUDE = 3;
	private static double SPEED = -0.3;
	
	public static final List<PotionType> Effects = Arrays.asList(
		    PotionType.FIRE_RESISTANCE,
		    PotionType.SPEED,
		    PotionType.SLOWNESS,
		    PotionType.INSTANT_HEAL,
		    PotionType.INSTANT_DAMAGE,
		    PotionType.POISON,
		    PotionType.REGEN,
		    PotionType.STRENGTH,
		    PotionType.WEAKNESS,
		    PotionType.LUCK,
		    PotionType.WATER_BREATHING,
		    PotionType.INVISIBILITY,
		    PotionType.JUMP,
		    PotionType.NIGHT_VISION,
		    PotionType.TURTLE_MASTER,
		    PotionType.SLOW_FALLING
		);

	@Override
	public void execute(Arena arena, MABoss boss) {
		BossAbilityEvent event = new BossAbilityEvent(arena, boss, this);
		EventListener.HandleEvent(event);
		
		// Settings are re-read from the abilities config on every cast, so the field initialisers
		// only apply until the first execute.
		SIZE = Main.abilities.GetInt("abilities.custom.arrow-rain.size");
		ALTITUDE = Main.abilities.GetInt("abilities.custom.arrow-rain.altitude");
		// The config holds a positive speed and negating it makes the arrows fall. A speed of 0.3
		// gives a velocity of (0, -0.3, 0).
		SPEED = -(Main.abilities.GetFloat("abilities.custom.arrow-rain.speed"));
		
		Location bossLocation = boss.getEntity().getLocation();
		double startY = bossLocation.getY() + ALTITUDE;
		// Offsetting by half the size places the grid around the boss. A size of 5 puts arrow
		// columns at x-2.5, x-1.5, x-0.5, x+0.5 and x+1.5.
		double startX = bossLocation.getX() - (SIZE / 2.0);
		double startZ = bossLocation.getZ() - (SIZE / 2.0);

        // This spawns SIZE × SIZE arrows, 25 at size 5, and none if the size is zero or negative.
        for (int x = 0; x < SIZE; x++) {
            for (int z = 0; z < SIZE; z++) {
                Location arrowLocation = new Location(bossLocation.getWorld(), startX + x, startY, startZ + z);

                Entity entity = bossLocation.getWorld().spawn(arrowLocation, Arrow.class);
                entity.setVelocity(new Vector(0, SPEED, 0));
            }
        }
	}
	
	PotionType GetRandomEffect() {
		return Effects.get((int)Utils.RandomRange(0, Effects.size()-1));
	}

}
