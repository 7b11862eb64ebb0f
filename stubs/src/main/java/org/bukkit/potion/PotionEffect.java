// Stand-in for Spigot's PotionEffect.
package org.bukkit.potion;

public record PotionEffect(PotionEffectType getType, int getDuration, int getAmplifier) {
	@Override
	public String toString() { return getType + " " + getAmplifier + " for " + getDuration + "t"; }
}
