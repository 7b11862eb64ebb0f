/*
 * Boss ability that drops a square grid of potions from above the boss. execute announces the cast
 * and hands off to Rain, which PotionRainLingering also calls with its own key and potion
 * material. Rain reads its settings under abilities.custom.<setting>, builds one potion item, and
 * spawns size times size thrown potions that carry it.
 */
import com.garbagemule.MobArena.framework.Arena;
import com.garbagemule.MobArena.waves.MABoss;
import com.garbagemule.MobArena.waves.ability.Ability;
import com.garbagemule.MobArena.waves.ability.AbilityInfo;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.ThrownPotion;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

import alrivel.havenarena.EventListener;
import alrivel.havenarena.Main;
import alrivel.havenarena.events.BossAbilityEvent;

@AbilityInfo(name="Potion Rain", aliases={"potionrain"})
public class PotionRain implements Ability {

	@Override
	public void execute(Arena arena, MABoss boss) {
		BossAbilityEvent event = new BossAbilityEvent(arena, boss, this);
		EventListener.HandleEvent(event);

		Rain(boss, "potion-rain", Material.SPLASH_POTION);
	}

	//A grid of potions of the given type falls from above the boss, set by abilities.custom.<setting>
	public static void Rain(MABoss boss, String setting, Material type) {
		String key = "abilities.custom." + setting;
		int size = Main.abilities.GetInt(key + ".size");
		int altitude = Main.abilities.GetInt(key + ".altitude");
		// Negated so that a positive configured speed makes the potions fall.
		double speed = -(Main.abilities.GetFloat(key + ".speed"));
		String effect = Main.abilities.GetString(key + ".effect");
		int duration = Main.abilities.GetInt(key + ".duration");
		int level = Main.abilities.GetInt(key + ".level");

		//The potion that rains down
		ItemStack potion = new ItemStack(type);
		PotionMeta meta = (PotionMeta) potion.getItemMeta();
		// The level is counted from 1 while the amplifier is counted from 0, so level 2 gives
		// amplifier 1. The effect type is looked up by its name.
		meta.addCustomEffect(new PotionEffect(PotionEffectType.getByName(effect), duration, level - 1), true);
		potion.setItemMeta(meta);

		// Shifting back by half the size centres the grid: size 4 starts 2 blocks back on x and z
		// and covers offsets -2 to 1 from the boss.
		Location start = boss.getEntity().getLocation().add(-size / 2.0, altitude, -size / 2.0);
		for (int x = 0; x < size; x++) {
			for (int z = 0; z < size; z++) {
				ThrownPotion thrown = start.getWorld().spawn(start.clone().add(x, 0, z), ThrownPotion.class);
				thrown.setItem(potion);
				thrown.setVelocity(new Vector(0, speed, 0));
			}
		}
	}

}
