/*
 * Boss ability that places an obsidian block one block east of the boss. After a configured fuse
 * it replaces the block with air and sets off a power 3 explosion that neither burns nor breaks
 * blocks.
 */
import com.garbagemule.MobArena.framework.Arena;
import com.garbagemule.MobArena.waves.MABoss;
import com.garbagemule.MobArena.waves.ability.Ability;
import com.garbagemule.MobArena.waves.ability.AbilityInfo;

import org.bukkit.Material;
import org.bukkit.block.Block;

import alrivel.havenarena.EventListener;
import alrivel.havenarena.Main;
import alrivel.havenarena.events.BossAbilityEvent;

@AbilityInfo(name="Obsidian Bomb", aliases={"obsidianbomb"})
public class ObsidianBomb implements Ability {

	@Override
	public void execute(Arena arena, MABoss boss) {
		BossAbilityEvent event = new BossAbilityEvent(arena, boss, this);
		EventListener.HandleEvent(event);

		int fuse = Main.abilities.GetInt("abilities.mobarena.obsidian-bomb.fuse");

		Block block = boss.getEntity().getLocation().add(1, 0, 0).getBlock();
		block.setType(Material.OBSIDIAN);

		//When the fuse ends, the bomb goes off unless it was broken
		arena.getPlugin().getServer().getScheduler().runTaskLater(arena.getPlugin(), () -> {
			// The block refers to a position, so this reads whatever is there when the fuse ends.
			// Breaking or replacing the obsidian before then defuses the bomb.
			if (block.getType() != Material.OBSIDIAN) return;
			block.setType(Material.AIR);
			block.getWorld().createExplosion(block.getLocation(), 3f, false, false);
		}, fuse);
	}

}
