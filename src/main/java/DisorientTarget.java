/*
 * Spins the view of one entity chosen by AbilityUtils.getTarget, after passing a BossAbilityEvent
 * to EventListener. A config flag decides whether the choice is random.
 */
import com.garbagemule.MobArena.framework.Arena;
import com.garbagemule.MobArena.waves.MABoss;
import com.garbagemule.MobArena.waves.ability.Ability;
import com.garbagemule.MobArena.waves.ability.AbilityInfo;
import com.garbagemule.MobArena.waves.ability.AbilityUtils;

import org.bukkit.Location;
import org.bukkit.entity.LivingEntity;

import alrivel.havenarena.EventListener;
import alrivel.havenarena.Main;
import alrivel.havenarena.events.BossAbilityEvent;

@AbilityInfo(name="Disorient Target", aliases={"disorienttarget"})
public class DisorientTarget implements Ability
{
	// Static and shared by all instances; each execute reloads it from config before the target
	// lookup.
	private static boolean RANDOM = false;
	
	@Override
	public void execute(Arena arena, MABoss boss) {
		BossAbilityEvent event = new BossAbilityEvent(arena, boss, this);
		EventListener.HandleEvent(event);
		
		RANDOM = Main.abilities.GetBool("abilities.mobarena.disorient-target.random");
		
		LivingEntity target = AbilityUtils.getTarget(arena, boss.getEntity(), RANDOM);
		
		if(target == null) return;
		
		Location loc = target.getLocation();
		// nextInt(270) gives 0 to 269, so the heading turns by 45 to 314 degrees. Example: 180 +
		// 45 + 10 = 235.
		loc.setYaw(loc.getYaw()+45+AbilityUtils.random.nextInt(270));
		// Teleporting to its own location applies the new yaw and leaves the position unchanged.
		target.teleport(loc);
	}

}
