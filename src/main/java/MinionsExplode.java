/*
 * Boss ability that detonates every living tagged minion in the arena's monster set. Each one
 * makes an explosion of the configured power where it stands and deals the configured damage to
 * arena players within the configured radius of it. It is then killed.
 */
import com.garbagemule.MobArena.framework.Arena;
import com.garbagemule.MobArena.waves.MABoss;
import com.garbagemule.MobArena.waves.ability.Ability;
import com.garbagemule.MobArena.waves.ability.AbilityInfo;

import java.util.ArrayList;

import org.bukkit.Location;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.persistence.PersistentDataType;

import alrivel.havenarena.EventListener;
import alrivel.havenarena.Main;
import alrivel.havenarena.events.BossAbilityEvent;
import alrivel.valorlessutils.AlrivelUtils.Tags;

@AbilityInfo(name="Minions Explode", aliases={"minionsexplode"})
public class MinionsExplode implements Ability {

	@Override
	public void execute(Arena arena, MABoss boss) {
		BossAbilityEvent event = new BossAbilityEvent(arena, boss, this);
		EventListener.HandleEvent(event);

		float damage = Main.abilities.GetFloat("abilities.custom.minions-explode.damage");
		float power = Main.abilities.GetFloat("abilities.custom.minions-explode.power");
		float radius = Main.abilities.GetFloat("abilities.custom.minions-explode.radius");

		//Every living minion explodes where it stands, breaking no blocks
		for (LivingEntity mob : new ArrayList<>(arena.getMonsterManager().getMonsters())) {
			// Dead entries and monsters without the minion tag are skipped, so ordinary wave mobs
			// are untouched.
			if (mob.isDead() || !Tags.Has(Main.plugin, mob.getPersistentDataContainer(), "minion", PersistentDataType.BOOLEAN)) continue;
			Location loc = mob.getLocation();
			// The first false turns off fire. Player damage comes from the radius loop below,
			// whose reach can differ from the explosion's own.
			mob.getWorld().createExplosion(loc, power, false, false);
			for (Player player : arena.getPlayersInArena()) {
				// A player near several minions takes the damage once for each of them.
				if (player.getLocation().distance(loc) <= radius) player.damage(damage);
			}
			mob.setHealth(0);
		}
	}

}
