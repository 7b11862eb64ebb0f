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

		int size = Main.abilities.GetInt("abilities.custom.potion-rain.size");
		int altitude = Main.abilities.GetInt("abilities.custom.potion-rain.altitude");
		double speed = -(Main.abilities.GetFloat("abilities.custom.potion-rain.speed"));
		String effect = Main.abilities.GetString("abilities.custom.potion-rain.effect");
		int duration = Main.abilities.GetInt("abilities.custom.potion-rain.duration");
		int level = Main.abilities.GetInt("abilities.custom.potion-rain.level");

		//The potion that rains down
		ItemStack potion = new ItemStack(Material.SPLASH_POTION);
		PotionMeta meta = (PotionMeta) potion.getItemMeta();
		meta.addCustomEffect(new PotionEffect(PotionEffectType.getByName(effect), duration, level - 1), true);
		potion.setItemMeta(meta);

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
