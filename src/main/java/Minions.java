/*
 * Boss ability that spawns a configured number of minions at random points around the boss. Each
 * minion is named from a template and tagged with the minion flag that MinionsExplode and
 * MinionsSacrifice look for. It is also added to the arena's monster set, which is where those
 * abilities search.
 */
import com.garbagemule.MobArena.framework.Arena;
import com.garbagemule.MobArena.waves.MABoss;
import com.garbagemule.MobArena.waves.ability.Ability;
import com.garbagemule.MobArena.waves.ability.AbilityInfo;
import com.garbagemule.MobArena.waves.ability.AbilityUtils;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.persistence.PersistentDataType;

import alrivel.havenarena.EventListener;
import alrivel.havenarena.Main;
import alrivel.havenarena.events.BossAbilityEvent;
import alrivel.valorlessutils.AlrivelUtils.Tags;

@AbilityInfo(name="Minions", aliases={"minions"})
public class Minions implements Ability {

	@Override
	public void execute(Arena arena, MABoss boss) {
		BossAbilityEvent event = new BossAbilityEvent(arena, boss, this);
		EventListener.HandleEvent(event);

		int amount = Main.abilities.GetInt("abilities.custom.minions.amount");
		float radius = Main.abilities.GetFloat("abilities.custom.minions.radius");
		String name = Main.abilities.GetString("abilities.custom.minions.name");

		LivingEntity entity = boss.getEntity();
		String bossName = entity.getCustomName();

		//The boss's own type, unless "<boss name>:<ENTITY_TYPE>" picks another
		EntityType type = entity.getType();
		// For a boss named Golem and the entry "Golem:ZOMBIE", the text after the colon gives
		// ZOMBIE. If more than one entry matches, the last one wins.
		for (String custom : Main.abilities.GetStringList("abilities.custom.minions.custom")) {
			if (custom.startsWith(bossName + ":")) type = EntityType.valueOf(custom.substring(bossName.length() + 1));
		}

		for (int i = 0; i < amount; i++) {
			//A random spot within the radius of the boss
			double angle = AbilityUtils.random.nextDouble() * Math.PI * 2;
			double distance = AbilityUtils.random.nextDouble() * radius;
			// The offsets lie in the horizontal plane at the boss's height: angle 0 with distance
			// 2 puts the minion 2 blocks along +x. Because distance is uniform over 0..radius,
			// spawn spots cluster toward the boss.
			Location loc = entity.getLocation().add(Math.cos(angle) * distance, 0, Math.sin(angle) * distance);

			LivingEntity mob = (LivingEntity) entity.getWorld().spawnEntity(loc, type);
			// %boss% in the name template becomes the boss's custom name.
			mob.setCustomName(name.replace("%boss%", bossName));
			Tags.Set(Main.plugin, mob.getPersistentDataContainer(), "minion", true, PersistentDataType.BOOLEAN);
			arena.getMonsterManager().getMonsters().add(mob);
		}
	}

}
