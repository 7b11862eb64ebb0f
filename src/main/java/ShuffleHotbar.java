/*
 * Boss ability that randomly reorders the nine hotbar slots of one targeted player, after
 * announcing the cast. The random setting under abilities.custom is passed to
 * AbilityUtils.getTarget to pick the target.
 */
import com.garbagemule.MobArena.framework.Arena;
import com.garbagemule.MobArena.waves.MABoss;
import com.garbagemule.MobArena.waves.ability.Ability;
import com.garbagemule.MobArena.waves.ability.AbilityInfo;
import com.garbagemule.MobArena.waves.ability.AbilityUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import alrivel.havenarena.EventListener;
import alrivel.havenarena.Main;
import alrivel.havenarena.events.BossAbilityEvent;

@AbilityInfo(name="Shuffle Hotbar", aliases={"shufflehotbar"})
public class ShuffleHotbar implements Ability {

	@Override
	public void execute(Arena arena, MABoss boss) {
		BossAbilityEvent event = new BossAbilityEvent(arena, boss, this);
		EventListener.HandleEvent(event);

		boolean random = Main.abilities.GetBool("abilities.custom.shuffle-hotbar.random");

		LivingEntity target = AbilityUtils.getTarget(arena, boss.getEntity(), random);

		// A target that is not a player has no inventory to shuffle, and null also fails this
		// test, so both end the cast.
		if(!(target instanceof Player player)) return;

		//Shuffle the items of the hotbar slots 0-8
		List<ItemStack> items = new ArrayList<>();
		// Empty slots are shuffled as well, so items can move into and out of gaps.
		for (int slot = 0; slot < 9; slot++) items.add(player.getInventory().getItem(slot));
		Collections.shuffle(items);
		for (int slot = 0; slot < 9; slot++) player.getInventory().setItem(slot, items.get(slot));
	}

}
