/*
 * Boss ability that drops the same potion grid as PotionRain, but with lingering potions and
 * settings read from abilities.custom.potion-rain-lingering, after announcing the cast through
 * EventListener.
 */
import com.garbagemule.MobArena.framework.Arena;
import com.garbagemule.MobArena.waves.MABoss;
import com.garbagemule.MobArena.waves.ability.Ability;
import com.garbagemule.MobArena.waves.ability.AbilityInfo;

import org.bukkit.Material;

import alrivel.havenarena.EventListener;
import alrivel.havenarena.events.BossAbilityEvent;

@AbilityInfo(name="Potion Rain Lingering", aliases={"potionrainlingering"})
public class PotionRainLingering implements Ability {

	@Override
	public void execute(Arena arena, MABoss boss) {
		BossAbilityEvent event = new BossAbilityEvent(arena, boss, this);
		EventListener.HandleEvent(event);

		PotionRain.Rain(boss, "potion-rain-lingering", Material.LINGERING_POTION);
	}

}
