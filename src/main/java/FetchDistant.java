/*
 * Boss ability that teleports every player AbilityUtils reports as farther than the configured
 * radius onto the boss, after announcing the cast through EventListener.
 */
import com.garbagemule.MobArena.framework.Arena;
import com.garbagemule.MobArena.waves.MABoss;
import com.garbagemule.MobArena.waves.ability.Ability;
import com.garbagemule.MobArena.waves.ability.AbilityInfo;
import com.garbagemule.MobArena.waves.ability.AbilityUtils;

import org.bukkit.entity.Player;

import alrivel.havenarena.EventListener;
import alrivel.havenarena.Main;
import alrivel.havenarena.events.BossAbilityEvent;

@AbilityInfo(name="Fetch Distant", aliases={"fetchdistant"})
public class FetchDistant implements Ability {

	@Override
	public void execute(Arena arena, MABoss boss) {
		BossAbilityEvent event = new BossAbilityEvent(arena, boss, this);
		EventListener.HandleEvent(event);

		int radius = Main.abilities.GetInt("abilities.mobarena.fetch-distant.radius");

		for (Player player : AbilityUtils.getDistantPlayers(arena, boss.getEntity(), radius)) {
			// All fetched players land on the boss's own location, so they end up stacked on it.
			player.teleport(boss.getEntity());
		}
	}

}
