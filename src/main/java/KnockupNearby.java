/*
 * Launches every player within a configured radius of the boss straight up with a configured
 * power, after passing a BossAbilityEvent to EventListener.
 */
import com.garbagemule.MobArena.framework.Arena;
import com.garbagemule.MobArena.waves.MABoss;
import com.garbagemule.MobArena.waves.ability.Ability;
import com.garbagemule.MobArena.waves.ability.AbilityInfo;
import com.garbagemule.MobArena.waves.ability.AbilityUtils;

import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

import alrivel.havenarena.EventListener;
import alrivel.havenarena.Main;
import alrivel.havenarena.events.BossAbilityEvent;

@AbilityInfo(name="Knockup Nearby", aliases={"knockupnearby"})
public class KnockupNearby implements Ability {

	public KnockupNearby()
	{
	}
	
	@Override
	public void execute(Arena arena, MABoss boss) {
		BossAbilityEvent event = new BossAbilityEvent(arena, boss, this);
		EventListener.HandleEvent(event);

		// The radius is read once, when the player search runs; nobody in range means no effect.
		for (Player player : AbilityUtils.getNearbyPlayers(arena, boss.getEntity(), Main.abilities.GetInt("abilities.custom.knockup-nearby.radius"))) {
			// The power is reread for each player. With power 1.2 the velocity becomes (0,1.2,0),
			// replacing any horizontal motion.
			Vector knockUpVector = new Vector(0.0, Main.abilities.GetFloat("abilities.custom.knockup-nearby.power"), 0.0);
			player.setVelocity(knockUpVector);
		}
	}

}
