/*
 * Launches every player in the arena straight up with a configured power, after passing a
 * BossAbilityEvent to EventListener.
 */
import com.garbagemule.MobArena.framework.Arena;
import com.garbagemule.MobArena.waves.MABoss;
import com.garbagemule.MobArena.waves.ability.Ability;
import com.garbagemule.MobArena.waves.ability.AbilityInfo;

import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

import alrivel.havenarena.EventListener;
import alrivel.havenarena.Main;
import alrivel.havenarena.events.BossAbilityEvent;

@AbilityInfo(name="Knockup All", aliases={"knockupall"})
public class KnockupAll implements Ability {
	
	public KnockupAll()
	{
	}
	
	@Override
	public void execute(Arena arena, MABoss boss) {
		BossAbilityEvent event = new BossAbilityEvent(arena, boss, this);
		EventListener.HandleEvent(event);

		// With no players in the arena, the loop does nothing.
		for (Player player : arena.getPlayersInArena()) {
			// The power is looked up again for each player. setVelocity replaces the whole
			// velocity, so horizontal motion becomes zero.
			Vector knockUpVector = new Vector(0.0, Main.abilities.GetFloat("abilities.custom.knockup-all.power"), 0.0);
			player.setVelocity(knockUpVector);
		}
	}

}
