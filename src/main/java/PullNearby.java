/*
 * Boss ability that flings each player within the configured radius of the boss toward it, after
 * announcing the cast through EventListener.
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

@AbilityInfo(name="Pull Nearby", aliases={"pullnearby"})
public class PullNearby implements Ability {

	@Override
	public void execute(Arena arena, MABoss boss) {
		BossAbilityEvent event = new BossAbilityEvent(arena, boss, this);
		EventListener.HandleEvent(event);

		int radius = Main.abilities.GetInt("abilities.mobarena.pull-nearby.radius");

		//Pulled toward the boss, the harder the farther
		Vector bossVector = boss.getEntity().getLocation().toVector();
		for (Player player : AbilityUtils.getNearbyPlayers(arena, boss.getEntity(), radius)) {
			// subtract and multiply change the vector in place, so without the clone every later
			// player would be measured from an altered base. A player 5 blocks below the boss gets
			// an upward velocity of 1.
			player.setVelocity(bossVector.clone().subtract(player.getLocation().toVector()).multiply(0.2));
		}
	}

}
