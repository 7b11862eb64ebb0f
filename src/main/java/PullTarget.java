/*
 * Boss ability that flings one target toward the boss, after announcing the cast. The random
 * setting from abilities.yml is passed to AbilityUtils.getTarget to pick that target.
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

@AbilityInfo(name="Pull Target", aliases={"pulltarget"})
public class PullTarget implements Ability {

	@Override
	public void execute(Arena arena, MABoss boss) {
		BossAbilityEvent event = new BossAbilityEvent(arena, boss, this);
		EventListener.HandleEvent(event);

		boolean random = Main.abilities.GetBool("abilities.mobarena.pull-target.random");

		LivingEntity target = AbilityUtils.getTarget(arena, boss.getEntity(), random);

		// With no target there is nothing to pull. Otherwise the velocity is the offset to the
		// boss scaled by 0.2, so a target 10 blocks away moves at speed 2 toward it.
		if(target == null) return;

		//Pulled toward the boss, the harder the farther
		target.setVelocity(boss.getEntity().getLocation().toVector().subtract(target.getLocation().toVector()).multiply(0.2));
	}

}
