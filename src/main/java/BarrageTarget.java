/*
 * Fires a timed volley of arrows from a boss at the entity AbilityUtils.getTarget returns with its
 * random flag set to false. A call passes a BossAbilityEvent to EventListener and reloads count,
 * speed and delay from the abilities config into static fields. It stops when there is no target.
 * Otherwise it fixes one direction from boss to target and schedules COUNT delayed tasks that each
 * spawn one arrow.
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
import org.bukkit.entity.LivingEntity;
import org.bukkit.util.Vector;

import alrivel.havenarena.EventListener;
import alrivel.havenarena.Main;
import alrivel.havenarena.events.BossAbilityEvent;

@AbilityInfo(name="Barrage Target", aliases={"barragetarget"})
public class BarrageTarget implements Ability {
	// Static and shared by all instances; each execute writes config values over them.
	private static int COUNT = 7;
    private static double SPEED = 2.0D;
    private static int DELAY = 4;
    public BarrageTarget()
    {
    	
    }

    public void execute(Arena arena, MABoss boss)
    {
    	BossAbilityEvent event = new BossAbilityEvent(arena, boss, this);
		EventListener.HandleEvent(event);
		
    	COUNT = Main.abilities.GetInt("abilities.custom.barrage-target.count");
    	SPEED = Main.abilities.GetFloat("abilities.custom.barrage-target.speed");
    	DELAY = Main.abilities.GetInt("abilities.custom.barrage-target.delay");

        World world = boss.getEntity().getWorld();
        
        // The false flag asks getTarget for a non-random pick, in contrast to BarrageRandom's
        // true.
        LivingEntity target = AbilityUtils.getTarget(arena, boss.getEntity(), false);
        
        // Without this check the target.getLocation() below would throw on a missing target.
        if(target == null) return;
        
		  // Both points get +0.5 in Y, which cancels out of the direction at equal heights.
		  Location bossLocation = new Location(boss.getEntity().getLocation().getWorld(), boss.getEntity().getLocation().getX(), boss.getEntity().getLocation().getY() + 0.5, boss.getEntity().getLocation().getZ());
		  Location playerLocation = new Location(target.getLocation().getWorld(), target.getLocation().getX(), target.getLocation().getY() + 0.5, target.getLocation().getZ());
		  // Aim is taken once, so the whole volley flies at the target's old spot. Example: boss
		  // (0,64,0), target (0,64,-5) gives (0,0,-1).
		  Vector direction = playerLocation.toVector().subtract(bossLocation.toVector()).normalize();

		  for (int i = 0; i < COUNT; i++) {
		    // Arrow i is scheduled i*DELAY ticks ahead; COUNT 7 and DELAY 4 give ticks 0 to 24.
		    arena.getPlugin().getServer().getScheduler().runTaskLater(arena.getPlugin(), () -> {
		      // Copies keep the shared origin and direction unchanged between arrows
		      Entity arrow = world.spawn(bossLocation.clone().add(direction.multiply(1)), Arrow.class);
		      // SPEED is read when each task runs; 2 makes the example (0,0,-2).
		      arrow.setVelocity(direction.clone().multiply(SPEED));
		    }, i * DELAY);
		  }
    }
}
