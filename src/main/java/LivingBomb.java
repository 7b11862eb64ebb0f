/*
 * Boss ability that turns one target into a bomb whose blast sets fire to the players around it.
 * execute announces the cast and reads the fuse, radius and afterburn ticks. It then ignites the
 * target for fuse ticks and schedules the blast after the same delay, so the visible burn and the
 * countdown end together.
 */
import com.garbagemule.MobArena.framework.Arena;
import com.garbagemule.MobArena.waves.MABoss;
import com.garbagemule.MobArena.waves.ability.Ability;
import com.garbagemule.MobArena.waves.ability.AbilityInfo;
import com.garbagemule.MobArena.waves.ability.AbilityUtils;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

import alrivel.havenarena.EventListener;
import alrivel.havenarena.Main;
import alrivel.havenarena.events.BossAbilityEvent;

@AbilityInfo(name="Living Bomb", aliases={"livingbomb"})
public class LivingBomb implements Ability {

	@Override
	public void execute(Arena arena, MABoss boss) {
		BossAbilityEvent event = new BossAbilityEvent(arena, boss, this);
		EventListener.HandleEvent(event);

		int fuse = Main.abilities.GetInt("abilities.mobarena.living-bomb.fuse");
		int radius = Main.abilities.GetInt("abilities.mobarena.living-bomb.radius");
		int afterburn = Main.abilities.GetInt("abilities.mobarena.living-bomb.afterburn");

		// Passes true, where PullTarget and ShuffleHotbar pass their random setting.
		LivingEntity target = AbilityUtils.getTarget(arena, boss.getEntity(), true);

		if(target == null) return;
		target.setFireTicks(fuse);

		//When the fuse ends, the bomb goes off and sets the players around on fire
		arena.getPlugin().getServer().getScheduler().runTaskLater(arena.getPlugin(), () -> {
			// The blast is skipped if the target is no longer among the arena's players when the
			// fuse ends.
			if (!arena.getPlayersInArena().contains(target)) return;
			target.getWorld().strikeLightningEffect(target.getLocation());
			for (Player player : AbilityUtils.getNearbyPlayers(arena, target, radius)) {
				player.setFireTicks(afterburn);
			}
		}, fuse);
	}

}
