/*
 * Boss ability that kills every living tagged minion in the arena's monster set and heals the boss
 * by a configured amount for each, after announcing the cast.
 */
import com.garbagemule.MobArena.framework.Arena;
import com.garbagemule.MobArena.waves.MABoss;
import com.garbagemule.MobArena.waves.ability.Ability;
import com.garbagemule.MobArena.waves.ability.AbilityInfo;

import java.util.ArrayList;

import org.bukkit.entity.LivingEntity;
import org.bukkit.persistence.PersistentDataType;

import alrivel.havenarena.EventListener;
import alrivel.havenarena.Main;
import alrivel.havenarena.events.BossAbilityEvent;
import alrivel.valorlessutils.AlrivelUtils.Tags;

@AbilityInfo(name="Minions Sacrifice", aliases={"minionssacrifice"})
public class MinionsSacrifice implements Ability {

	@Override
	public void execute(Arena arena, MABoss boss) {
		BossAbilityEvent event = new BossAbilityEvent(arena, boss, this);
		EventListener.HandleEvent(event);

		int heal = Main.abilities.GetInt("abilities.custom.minions-sacrifice.heal");

		LivingEntity entity = boss.getEntity();

		//Every living minion dies and heals the boss
		for (LivingEntity mob : new ArrayList<>(arena.getMonsterManager().getMonsters())) {
			// Only monsters carrying the tag set by Minions count; with heal 10 and three minions
			// the boss gains up to 30 health.
			if (mob.isDead() || !Tags.Has(Main.plugin, mob.getPersistentDataContainer(), "minion", PersistentDataType.BOOLEAN)) continue;
			mob.setHealth(0);
			// The min caps health at its maximum, so healing past full is lost.
			entity.setHealth(Math.min(entity.getHealth() + heal, entity.getMaxHealth()));
		}
	}

}
