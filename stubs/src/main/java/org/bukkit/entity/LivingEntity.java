// Stand-in for Spigot's LivingEntity (a class here): health, no-damage ticks, potion effects, equipment, a target.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.inventory.EntityEquipment;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class LivingEntity extends Entity {
	double health = 20, maxHealth = 20;
	int noDamageTicks, maximumNoDamageTicks = 20;
	final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
	final EntityEquipment equipment = new EntityEquipment();
	public LivingEntity target;

	public LivingEntity(EntityType type) { super(type); }

	public double getHealth() { return health; }
	// A monster dies at no health; a player's death is MobArena's (the console's die)
	public void setHealth(double health) {
		this.health = health;
		if (health <= 0 && !(this instanceof Player)) remove();
	}

	public double getMaxHealth() { return maxHealth; }
	/**
	 * This also refills health to the new maximum; Spigot only lowers health that is above it.
	 */
	public void setMaxHealth(double max) { maxHealth = health = max; }
	/**
	 * The amount comes straight off health with no damage event fired, unlike Spigot.
	 */
	public void damage(double amount) { setHealth(Math.max(0, health - amount)); }
	public int getNoDamageTicks() { return noDamageTicks; }
	public void setNoDamageTicks(int ticks) { noDamageTicks = ticks; }
	public int getMaximumNoDamageTicks() { return maximumNoDamageTicks; }
	public void setMaximumNoDamageTicks(int ticks) { maximumNoDamageTicks = ticks; }
	public EntityEquipment getEquipment() { return equipment; }
	public Collection<PotionEffect> getActivePotionEffects() { return effects.values(); }
	public boolean addPotionEffect(PotionEffect effect) { effects.put(effect.getType(), effect); return true; }

	@Override
	public void tick() {
		super.tick();
		effects.replaceAll((type, e) -> new PotionEffect(type, e.getDuration() - 1, e.getAmplifier()));
		effects.values().removeIf(e -> e.getDuration() <= 0);
	}

	@Override
	public String toString() {
		return super.toString() + String.format(" health %.1f/%.1f no-damage %d/%d effects %s holding %s", health, maxHealth,
				noDamageTicks, maximumNoDamageTicks, effects.values(), equipment.getItemInMainHand());
	}
}
