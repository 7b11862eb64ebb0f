import com.garbagemule.MobArena.framework.Arena;
import com.garbagemule.MobArena.waves.MABoss;
import com.garbagemule.MobArena.waves.ability.Ability;
import com.garbagemule.MobArena.waves.ability.AbilityInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

import alrivel.havenarena.EventListener;
import alrivel.havenarena.Main;
import alrivel.havenarena.events.BossAbilityEvent;

/**
 * This ability launches one randomly chosen player in the arena straight up.
 */
@AbilityInfo(name="Knockup Random", aliases={"knockuprandom"})
public class KnockupRandom implements Ability {
	private final Random random;

	public KnockupRandom()
	{
		// One generator is kept for the life of this ability object and shared by all its casts.
		random = new Random();
	}
	
	@Override
	public void execute(Arena arena, MABoss boss) {
		BossAbilityEvent event = new BossAbilityEvent(arena, boss, this);
		EventListener.HandleEvent(event);
		
		// Copying the players into a list gives index access for the random pick.
		List<Player> players = new ArrayList<>();

		// Collect all players in the arena
		for (Player player : arena.getPlayersInArena()) {
			players.add(player);
		}

		// Random.nextInt throws on a bound of zero, so an empty arena has to stop here.
		if (players.isEmpty()) {
			return; // Exit the method if the list is empty
		}

		// Select a random player from the list
		Player randomPlayer = players.get(random.nextInt(players.size()));

		// Apply the knock-up effect to the randomly selected player
		Vector knockUpVector = new Vector(0.0, Main.abilities.GetFloat("abilities.custom.knockup-random.power"), 0.0);
		// The new velocity replaces the player's current motion, and the zero x and z components
		// cancel horizontal movement.
		randomPlayer.setVelocity(knockUpVector);
	}

}
