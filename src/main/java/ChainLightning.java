/*
 * Boss ability that strikes the boss's target with lightning, then keeps jumping to the nearest
 * arena player within a configured radius of the last one struck. execute announces the cast
 * through EventListener, reads radius and ticks from abilities.yml, and starts Strike. Strike
 * calls itself again through scheduled tasks, and every call shares one list of entities already
 * struck, so no one is hit twice in a chain.
 */
import com.garbagemule.MobArena.framework.Arena;
import com.garbagemule.MobArena.waves.MABoss;
import com.garbagemule.MobArena.waves.ability.Ability;
import com.garbagemule.MobArena.waves.ability.AbilityInfo;
import com.garbagemule.MobArena.waves.ability.AbilityUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.entity.LivingEntity;

import alrivel.havenarena.EventListener;
import alrivel.havenarena.Main;
import alrivel.havenarena.events.BossAbilityEvent;

@AbilityInfo(name="Chain Lightning", aliases={"chainlightning"})
public class ChainLightning implements Ability {

	@Override
	public void execute(Arena arena, MABoss boss) {
		BossAbilityEvent event = new BossAbilityEvent(arena, boss, this);
		EventListener.HandleEvent(event);

		int radius = Main.abilities.GetInt("abilities.mobarena.chain-lightning.radius");
		int ticks = Main.abilities.GetInt("abilities.mobarena.chain-lightning.ticks");

		LivingEntity target = AbilityUtils.getTarget(arena, boss.getEntity(), false);

		if(target == null) return;
		// Each cast gets a new list, so chains from separate casts never block each other.
		Strike(arena, target, new ArrayList<>(), radius, ticks);
	}

	//Strikes one, then jumps to the nearest player within the radius who was not struck yet
	void Strike(Arena arena, LivingEntity struck, List<LivingEntity> done, int radius, int ticks) {
		struck.getWorld().strikeLightning(struck.getLocation());
		done.add(struck);

		// Strike runs again from a scheduled task, not directly, so each jump waits ticks before
		// looking. The chain ends once no unstruck arena player is within radius of the last one
		// struck.
		arena.getPlugin().getServer().getScheduler().runTaskLater(arena.getPlugin(), () -> {
			arena.getPlayersInArena().stream()
				.filter(p -> !done.contains(p) && p.getLocation().distance(struck.getLocation()) <= radius)
				.min(Comparator.comparingDouble(p -> p.getLocation().distance(struck.getLocation())))
				.ifPresent(p -> Strike(arena, p, done, radius, ticks));
		}, ticks);
	}

}
