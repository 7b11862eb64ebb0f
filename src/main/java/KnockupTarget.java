/*
 * Boss ability that launches the boss's current target straight up with a configured vertical
 * velocity, after announcing the cast through EventListener.
 */
import com.garbagemule.MobArena.framework.Arena;
import com.garbagemule.MobArena.waves.MABoss;
import com.garbagemule.MobArena.waves.ability.Ability;
import com.garbagemule.MobArena.waves.ability.AbilityInfo;
import com.garbagemule.MobArena.waves.ability.AbilityUtils;

import org.bukkit.entity.LivingEntity;
import org.bukkit.util.Vector;

import alrivel.havenarena.EventListener;
import alrivel.havenarena.Main;
import alrivel.havenarena.events.BossAbilityEvent;

@AbilityInfo(name="Knockup Target", aliases={"knockuptarget"})
public class KnockupTarget implements Ability {

	@Override
	public void execute(Arena arena, MABoss boss) {
		BossAbilityEvent event = new BossAbilityEvent(arena, boss, this);
		EventListener.HandleEvent(event);

		float power = Main.abilities.GetFloat("abilities.custom.knockup-target.power");

		LivingEntity target = AbilityUtils.getTarget(arena, boss.getEntity(), false);

		if(target == null) return;
		// The x and z parts are zero, so the target also loses any sideways motion; power 1.0
		// gives the vector (0, 1, 0). The key sits under abilities.custom, not abilities.mobarena.
		target.setVelocity(new Vector(0.0, power, 0.0));
	}

}
