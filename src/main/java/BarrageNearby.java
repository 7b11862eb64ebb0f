/*
 * Fires timed volleys of arrows from a boss at each player within a configured radius of it. A
 * call passes a BossAbilityEvent to EventListener, then reloads count, speed, delay and radius
 * from the abilities config into static fields. For each nearby player one aim direction is fixed
 * and COUNT delayed tasks each spawn one arrow along it. With nobody in range, nothing is spawned.
 */
import com.garbagemule.MobArena.framework.Arena;
import com.garbagemule.MobArena.waves.MABoss;
import com.garbagemule.MobArena.waves.ability.Ability;
import com.garbagemule.MobArena.waves.ability.AbilityInfo;
import com.garbagemule.MobArena.waves.ability.AbilityUtils;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

import alrivel.havenarena.EventListener;
import alrivel.havenarena.Main;
import alrivel.havenarena.events.BossAbilityEvent;

@AbilityInfo(name="Barrage Nearby", aliases={"barragenearby"})
public class BarrageNearby implements Ability {
	// Static and shared by all instances; every execute replaces them with config values.
	private static int COUNT = 7;
    private static double SPEED = 2.0D;
    private static int DELAY = 4;
    private static int RADIUS = 3;
    public BarrageNearby()
    {
      
    }

    public void execute(Arena arena, MABoss boss)
    {
    	BossAbilityEvent event = new BossAbilityEvent(arena, boss, this);
		EventListener.HandleEvent(event);
		
    	COUNT = Main.abilities.GetInt("abilities.custom.barrage-nearby.count");
    	SPEED = Main.abilities.GetFloat("abilities.custom.barrage-nearby.speed");
    	DELAY = Main.abilities.GetInt("abilities.custom.barrage-nearby.delay");
    	// The radius is read before the player search, so it applies to this call.
    	RADIUS = Main.abilities.GetInt("abilities.custom.barrage-nearby.radius");

        World world = boss.getEntity().getWorld();
        
        for (final Player target : AbilityUtils.getNearbyPlayers(arena, boss.getEntity(), RADIUS)) {
		  // The 0.5 lift on both points cancels in the direction when boss and player stand at the
		  // same height.
		  Location bossLocation = new Location(boss.getEntity().getLocation().getWorld(), boss.getEntity().getLocation().getX(), boss.getEntity().getLocation().getY() + 0.5, boss.getEntity().getLocation().getZ());
		  Location playerLocation = new Location(target.getLocation().getWorld(), target.getLocation().getX(), target.getLocation().getY() + 0.5, target.getLocation().getZ());
		  // Direction is fixed now, so a moving player is shot where they stood. Example: boss
		  // (0,64,0), player (0,64,2) gives (0,0,1).
		  Vector direction = playerLocation.toVector().subtract(bossLocation.toVector()).normalize();

		  for (int i = 0; i < COUNT; i++) {
		    // Arrow i is delayed i*DELAY ticks; COUNT 7 and DELAY 4 give ticks 0 to 24.
		    arena.getPlugin().getServer().getScheduler().runTaskLater(arena.getPlugin(), () -> {
		      // Copies keep the shared origin and direction unchanged between arrows
		      Entity arrow = world.spawn(bossLocation.clone().add(direction.multiply(1)), Arrow.class);
		      // SPEED is looked up when the task runs; speed 2 turns (0,0,1) into (0,0,2).
		      arrow.setVelocity(direction.clone().multiply(SPEED));
		    }, i * DELAY);
		  }
		}
    }
}
