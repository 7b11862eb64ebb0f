// Stand-in for Spigot's PotionMeta: custom effects.
package org.bukkit.inventory.meta;

import java.util.*;

import org.bukkit.potion.PotionEffect;

public class PotionMeta extends ItemMeta {
	List<PotionEffect> effects = new ArrayList<>();

	/**
	 * This always appends and ignores overwrite; Spigot keeps one effect per type.
	 */
	public boolean addCustomEffect(PotionEffect effect, boolean overwrite) { effects.add(effect); return true; }

	@Override
	public PotionMeta clone() {
		PotionMeta copy = (PotionMeta) super.clone();
		copy.effects = new ArrayList<>(effects);
		return copy;
	}

	@Override
	public String toString() { return super.toString() + effects; }
}
