/*
 * Boss ability that gives the boss's target a Slowness effect with configured duration and
 * amplifier, after announcing the cast through EventListener.
 */
import com.garbagemule.MobArena.framework.Arena;
import com.garbagemule.MobArena.waves.MABoss;
import com.garbagemule.MobArena.waves.ability.Ability;
import com.garbagemule.MobArena.waves.ability.AbilityInfo;
import com.garbagemule.MobArena.waves.ability.AbilityUtils;

import org.bukkit.entity.LivingEntity;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import alrivel.havenarena.EventListener;
import alrivel.havenarena.Main;
import alrivel.havenarena.events.BossAbilityEvent;

@AbilityInfo(name="Root Target", aliases={"roottarget"})
public class RootTarget implements Ability {

	@Override
	public void execute(Arena arena, MABoss boss) {
		BossAbilityEvent event = new BossAbilityEvent(arena, boss, this);
		EventListener.HandleEvent(event);

		int duration = Main.abilities.GetInt("abilities.mobarena.root-target.duration");
		int amplifier = Main.abilities.GetInt("abilities.mobarena.root-target.amplifier");

		LivingEntity target = AbilityUtils.getTarget(arena, boss.getEntity(), false);

		if(target == null) return;
		// Duration is in ticks and the amplifier counts from 0, so duration 100 with amplifier 2
		// gives Slowness III for five seconds.
		target.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, duration, amplifier));
	}

}
