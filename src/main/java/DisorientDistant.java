/*
 * Spins the view of every player that AbilityUtils.getDistantPlayers returns for the configured
 * radius. It first passes a BossAbilityEvent to EventListener.
 */
import com.garbagemule.MobArena.framework.Arena;
import com.garbagemule.MobArena.waves.MABoss;
import com.garbagemule.MobArena.waves.ability.Ability;
import com.garbagemule.MobArena.waves.ability.AbilityInfo;
import com.garbagemule.MobArena.waves.ability.AbilityUtils;

import org.bukkit.Location;
import org.bukkit.entity.Player;

import alrivel.havenarena.EventListener;
import alrivel.havenarena.Main;
import alrivel.havenarena.events.BossAbilityEvent;

@AbilityInfo(name="Disorient Distant", aliases={"disorientdistant"})
public class DisorientDistant implements Ability
{
	// Static and shared; each execute overwrites it from config before use.
	private static int RADIUS = 8;
	
	@Override
	public void execute(Arena arena, MABoss boss) {
		BossAbilityEvent event = new BossAbilityEvent(arena, boss, this);
		EventListener.HandleEvent(event);
		
		RADIUS = Main.abilities.GetInt("abilities.mobarena.disorient-distant.radius");
		
		for (Player p : AbilityUtils.getDistantPlayers(arena, boss.getEntity(), RADIUS)) {
			Location loc = p.getLocation();
			// nextInt(270) yields 0 to 269, so the yaw turns by 45 to 314 degrees and always lands
			// at least 45 degrees from the old heading. Example: 90 + 45 + 100 = 235.
			loc.setYaw(loc.getYaw()+45+AbilityUtils.random.nextInt(270));
			// Teleporting to the same spot applies the new yaw while keeping the position.
			p.teleport(loc);
		}

	}

}
