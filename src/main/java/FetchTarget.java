/*
 * Teleports one entity, picked by AbilityUtils.getTarget, to the boss. It passes a
 * BossAbilityEvent to EventListener first, and a config flag decides whether the pick is random.
 */
import com.garbagemule.MobArena.framework.Arena;
import com.garbagemule.MobArena.waves.MABoss;
import com.garbagemule.MobArena.waves.ability.Ability;
import com.garbagemule.MobArena.waves.ability.AbilityInfo;
import com.garbagemule.MobArena.waves.ability.AbilityUtils;

import org.bukkit.entity.LivingEntity;

import alrivel.havenarena.EventListener;
import alrivel.havenarena.Main;
import alrivel.havenarena.events.BossAbilityEvent;

@AbilityInfo(name="Fetch Target", aliases={"fetchtarget"})
public class FetchTarget implements Ability
{
	// Static and shared; each execute overwrites it from config before the lookup.
	private static boolean RANDOM = true;
	
	@Override
	public void execute(Arena arena, MABoss boss) {
		BossAbilityEvent event = new BossAbilityEvent(arena, boss, this);
		EventListener.HandleEvent(event);
		
		RANDOM = Main.abilities.GetBool("abilities.mobarena.fetch-target.random");
		
		LivingEntity target = AbilityUtils.getTarget(arena, boss.getEntity(), RANDOM);
		
		// Returns without effect when there is no target, before teleport can be called on null.
		if(target == null) return;
		target.teleport(boss.getEntity());
	}

}
